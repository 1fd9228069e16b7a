/*
 * A TextView that applies the asset font ffont38.ttf from each of its constructors, whether it is
 * created in code or inflated from a layout.
 */
package photoeditor.lab.Newyeardpmaker.extra;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class GreetingCard_TextView2 extends TextView {
	public GreetingCard_TextView2(Context context) {
		super(context);
		applyFont();
	}

	public GreetingCard_TextView2(Context context, AttributeSet set) {
		super(context, set);
		applyFont();
	}

	public GreetingCard_TextView2(Context context, AttributeSet set, int defStyle) {
		super(context, set, defStyle);
		applyFont();
	}

	private void applyFont() {
		// Each view instance builds a new Typeface from the asset.
		setTypeface(Typeface.createFromAsset(getContext().getAssets(),
				"ffont38.ttf"));
	}
}
