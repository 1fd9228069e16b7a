package photoeditor.lab.Newyeardpmaker.activities;

import android.view.View;

/**
 * Each click nudges the card once in the "decY" direction.
 */
class DecYClickListener2 implements View.OnClickListener {
    final GreetingCard_EditorCard card;

    DecYClickListener2(GreetingCard_EditorCard card) {
        this.card = card;
    }

    @Override
    public void onClick(final View v) {
        this.card.moveCard("decY");
    }
}
