package uz.shift.colorpicker;

/**
 * Reference to style configurations defined in either values/attrs.xml or
 * android predefined styles.
 * 
 */
public final class LineColorPickerStyleable {
	/**
	 * List of attributes.
	 */
	public static final int[] LineColorPicker = new int[] {
			2130903185,
			2130903418,
			2130903459
		};
	
	/**
	 * The colors attribute
	 */
	public static final int LineColorPicker_colors = 0;
	
	/**
	 * The orientation attribute
	 */
	public static final int LineColorPicker_orientation = 1;
	
	/**
	 * The selected color index attribute
	 */
	public static final int LineColorPicker_selectedColorIndex = 2;
}
