/*
 * Stores the on-screen vertical position of the editor's offsetView in screenOffsetY. The read is
 * posted to that view, so it runs on the main thread from the view's queue, whatever thread runs
 * this.
 */
package photoeditor.lab.Newyeardpmaker.activities;

final class ScreenOffsetRunnable implements Runnable {

    final GreetingCard_EditorCard editorCard;

    ScreenOffsetRunnable(final GreetingCard_EditorCard editorCard) {
	this.editorCard = editorCard;
    }

    @Override
    public void run() {
	editorCard.offsetView.post(new ScreenOffsetPostRunnable());
    }

    class ScreenOffsetPostRunnable implements Runnable {

	@Override
	public void run() {
	    final int[] array = new int[2];
	    editorCard.offsetView.getLocationOnScreen(array);
	    // array[1] is the y coordinate in pixels from the top of the screen; array[0], the x, is
	    // not used.
	    editorCard.screenOffsetY = array[1];
	}
    }
}
