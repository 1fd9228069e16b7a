package photoeditor.lab.Newyeardpmaker.activities;

import android.view.View;

/**
 * Each click nudges the card once in the "incrY" direction; the step size and bounds are left to
 * moveCard.
 */
class IncrYClickListener2 implements View.OnClickListener {
    final GreetingCard_EditorCard card;

    IncrYClickListener2(GreetingCard_EditorCard card) {
        this.card = card;
    }

    @Override
    public void onClick(final View v) {
        this.card.moveCard("incrY");
    }
}
