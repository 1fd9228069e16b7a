/*
 * When the user confirms an AmbilWarna color dialog, the chosen color goes to the editor's
 * applyColor. Cancelling the dialog leaves the editor unchanged.
 */
package photoeditor.lab.Newyeardpmaker.activities;

import yuku.ambilwarna.AmbilWarnaDialog;

final class ColorChangeListener implements AmbilWarnaDialog.OnAmbilWarnaListener {

    final GreetingCard_EditorCard editorCard;

    ColorChangeListener(final GreetingCard_EditorCard editorCard) {
	this.editorCard = editorCard;
    }

    @Override
    public void onCancel(final AmbilWarnaDialog ambilWarnaDialog) {

    }

    @Override
    public void onOk(final AmbilWarnaDialog ambilWarnaDialog, final int color) {
	this.editorCard.applyColor(color);
    }
}
