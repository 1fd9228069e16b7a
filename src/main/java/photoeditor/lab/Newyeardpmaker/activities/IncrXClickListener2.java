package photoeditor.lab.Newyeardpmaker.activities;

import android.view.View;

/**
 * Each click nudges the card once in the "incrX" direction.
 */
class IncrXClickListener2 implements View.OnClickListener {
    final GreetingCard_EditorCard card;

    IncrXClickListener2(GreetingCard_EditorCard card) {
        this.card = card;
    }

    @Override
    public void onClick(final View v) {
        this.card.moveCard("incrX");
    }
}
