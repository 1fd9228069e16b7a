// Stand-in for the colour picker library's listener (the library is not served): told the colour
// of the cell that was tapped.
package uz.shift.colorpicker;

public interface OnColorChangedListener {
    void onColorChanged(int color);
}
