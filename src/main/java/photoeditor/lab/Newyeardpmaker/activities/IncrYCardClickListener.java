/*
 * Click listener that asks the card editor to move by its "incrY" step each time the view is
 * clicked.
 */
package photoeditor.lab.Newyeardpmaker.activities;

import android.view.View;

class IncrYCardClickListener implements View.OnClickListener {
    final GreetingCard_EditorCard card;

    IncrYCardClickListener(GreetingCard_EditorCard card) {
        this.card = card;
    }

    @Override
    public void onClick(final View v) {
        this.card.moveCard("incrY");
    }
}
