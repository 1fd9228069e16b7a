/*
 * A click listener that ignores every click; its editor argument is not kept.
 */
package photoeditor.lab.Newyeardpmaker.activities;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {

    NoOpClickListener(final GreetingCard_EditorCard editorCard) {
    }

    @Override
    public void onClick(final View paramView) {
    }
}
