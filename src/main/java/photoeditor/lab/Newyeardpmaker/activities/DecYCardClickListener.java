/*
 * Click listener that asks the card editor to move by its "decY" step each time the view is
 * clicked.
 */
package photoeditor.lab.Newyeardpmaker.activities;

import android.view.View;

class DecYCardClickListener implements View.OnClickListener {
    final GreetingCard_EditorCard card;

    DecYCardClickListener(GreetingCard_EditorCard card) {
        this.card = card;
    }

    @Override
    public void onClick(final View v) {
        this.card.moveCard("decY");
    }
}
