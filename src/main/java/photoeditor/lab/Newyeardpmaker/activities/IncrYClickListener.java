/*
 * Each click calls the editor's moveSticker with the command "incrY"; what that command changes is
 * decided inside moveSticker.
 */
package photoeditor.lab.Newyeardpmaker.activities;

import android.view.View;

final class IncrYClickListener implements View.OnClickListener {

    final GreetingCard_EditorCard editorCard;

    IncrYClickListener(final GreetingCard_EditorCard editorCard) {
	this.editorCard = editorCard;
    }

    @Override
    public void onClick(final View view) {
	editorCard.moveSticker("incrY");
    }
}
