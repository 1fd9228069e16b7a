/*
 * Click listener that asks the card editor to move by its "decX" step each time the view is
 * clicked.
 */
package photoeditor.lab.Newyeardpmaker.activities;

import android.view.View;

class DecXCardClickListener implements View.OnClickListener {
    final GreetingCard_EditorCard card;

    DecXCardClickListener(GreetingCard_EditorCard card) {
        this.card = card;
    }

    @Override
    public void onClick(final View v) {
        this.card.moveCard("decX");
    }
}
