/*
 * Forwards the color confirmed in an AmbilWarna color dialog to the editor's applyColor.
 * Cancelling does nothing, so the editor keeps its previous color.
 */
package photoeditor.lab.Newyeardpmaker.activities;

import yuku.ambilwarna.AmbilWarnaDialog;

final class ColorSelectListener implements AmbilWarnaDialog.OnAmbilWarnaListener {

    final GreetingCard_EditorCard editorCard;

    ColorSelectListener(final GreetingCard_EditorCard editorCard) {

	this.editorCard = editorCard;
    }

    @Override
    public void onCancel(final AmbilWarnaDialog ambilWarnaDialog) {

    }

    @Override
    public void onOk(final AmbilWarnaDialog ambilWarnaDialog, final int color) {
	editorCard.applyColor(color);
    }
}
