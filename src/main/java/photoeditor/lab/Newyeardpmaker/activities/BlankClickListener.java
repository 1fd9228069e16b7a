/*
 * A click listener that ignores every click; the editor passed to its constructor is not kept.
 */
package photoeditor.lab.Newyeardpmaker.activities;

import android.view.View;

final class BlankClickListener implements View.OnClickListener {

    BlankClickListener(final GreetingCard_EditorCard editorCard) {

    }

    @Override
    public void onClick(final View view) {
    }
}
