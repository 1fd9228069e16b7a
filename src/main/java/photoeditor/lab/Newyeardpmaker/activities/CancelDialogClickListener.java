/*
 * A dialog button listener that cancels the dialog it belongs to, whichever button was pressed;
 * the editor argument is not kept.
 */
package photoeditor.lab.Newyeardpmaker.activities;

import android.content.DialogInterface;

final class CancelDialogClickListener implements DialogInterface.OnClickListener {

    CancelDialogClickListener(final GreetingCard_EditorCard editorCard) {
    }

    @Override
    public void onClick(DialogInterface dialog, int arg1) {
	dialog.cancel();
    }
}
