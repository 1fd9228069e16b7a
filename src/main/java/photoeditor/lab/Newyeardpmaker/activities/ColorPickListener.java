/*
 * Forwards each colour picked in the colour picker to the card editor's applyColor, passing the
 * card itself as the first argument.
 */
package photoeditor.lab.Newyeardpmaker.activities;

import uz.shift.colorpicker.OnColorChangedListener;

class ColorPickListener implements OnColorChangedListener {
    final GreetingCard_EditorCard card;

    ColorPickListener(GreetingCard_EditorCard card) {
        this.card = card;
    }

    @Override
    public void onColorChanged(int color) {
        this.card.applyColor(this.card, color);
    }
}
