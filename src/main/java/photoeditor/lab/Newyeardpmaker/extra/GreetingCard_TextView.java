/*
 * A TextView that sets its typeface from the asset myfont.otf in each of its constructors, so
 * views built in code and views inflated from XML look the same.
 */
package photoeditor.lab.Newyeardpmaker.extra;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class GreetingCard_TextView extends TextView {
	public GreetingCard_TextView(Context context) {
		super(context);
		applyFont();
	}

	public GreetingCard_TextView(Context context, AttributeSet set) {
		super(context, set);
		applyFont();
	}

	public GreetingCard_TextView(Context context, AttributeSet set, int defStyle) {
		super(context, set, defStyle);
		applyFont();
	}

	private void applyFont() {
		// Each view instance builds a new Typeface from the asset file.
		setTypeface(Typeface.createFromAsset(getContext().getAssets(),
				"myfont.otf"));
	}

}
