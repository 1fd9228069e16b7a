/*
 * Closes the dialog given to the constructor on each click; the card argument is accepted but not
 * stored.
 */
package photoeditor.lab.Newyeardpmaker.activities;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final Dialog dialog;

    DismissClickListener(GreetingCard_EditorCard card, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
