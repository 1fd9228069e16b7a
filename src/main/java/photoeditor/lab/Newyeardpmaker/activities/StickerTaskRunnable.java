/*
 * Each run builds a new CardLoadTask for the editor and passes index as its only argument, as a
 * string, so index 3 becomes "3".
 */
package photoeditor.lab.Newyeardpmaker.activities;

final class StickerTaskRunnable implements Runnable {

    final GreetingCard_EditorCard editorCard;
    final int index;

    StickerTaskRunnable(final GreetingCard_EditorCard editorCard, final int index) {
	this.editorCard = editorCard;
	this.index = index;
    }

    @Override
    public void run() {
	new CardLoadTask(editorCard).execute(new String[] { "" + index });
    }
}
