/*
 * Each click calls the editor's moveSticker with the command "decY"; what that command changes is
 * decided inside moveSticker.
 */
package photoeditor.lab.Newyeardpmaker.activities;

import android.view.View;

final class DecYClickListener implements View.OnClickListener {

    final GreetingCard_EditorCard editorCard;

    DecYClickListener(final GreetingCard_EditorCard editorCard) {
	this.editorCard = editorCard;
    }

    @Override
    public void onClick(final View view) {
	editorCard.moveSticker("decY");
    }
}
