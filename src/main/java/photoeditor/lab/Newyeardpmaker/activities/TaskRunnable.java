/*
 * Each run builds a new CardLoadTask for the editor, passing index as a one-element string array,
 * so index 7 becomes "7".
 */
package photoeditor.lab.Newyeardpmaker.activities;

final class TaskRunnable implements Runnable {

    final GreetingCard_EditorCard editorCard;
    final int index;

    TaskRunnable(final GreetingCard_EditorCard editorCard, final int index) {
	this.editorCard = editorCard;
	this.index = index;
    }

    @Override
    public void run() {
	new CardLoadTask(editorCard).execute(new String[] { "" + index });
    }
}
