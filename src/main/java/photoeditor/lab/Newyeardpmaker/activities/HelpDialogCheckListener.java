/*
 * When the box is checked, it stores "helpdialog" = "yes" in the given preferences with a
 * synchronous commit. Unchecking writes nothing, so a stored "yes" is never cleared here.
 */
package photoeditor.lab.Newyeardpmaker.activities;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

final class HelpDialogCheckListener implements CompoundButton.OnCheckedChangeListener {

    final SharedPreferences prefs;

    HelpDialogCheckListener(final GreetingCard_EditorCard editorCard, final SharedPreferences prefs) {
	this.prefs = prefs;
    }

    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
	if (isChecked) {
	    final SharedPreferences.Editor edit = prefs.edit();
	    edit.putString("helpdialog", "yes");
	    edit.commit();
	}
    }
}
