/*
 * Each click calls the editor's moveSticker with the command "incrX"; what that command changes is
 * decided inside moveSticker.
 */
package photoeditor.lab.Newyeardpmaker.activities;

import android.view.View;

final class IncrXClickListener implements View.OnClickListener {

    final GreetingCard_EditorCard editorCard;

    IncrXClickListener(final GreetingCard_EditorCard editorCard) {
	this.editorCard = editorCard;
    }

    @Override
    public void onClick(final View view) {
	this.editorCard.moveSticker("incrX");
    }
}
