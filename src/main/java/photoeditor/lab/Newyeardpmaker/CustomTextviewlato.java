/*
 * A TextView whose three constructors each apply the Lato-Regular.ttf asset font and then mark the
 * view selected, which TextView needs before a marquee ellipsis will scroll.
 */
package photoeditor.lab.Newyeardpmaker;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomTextviewlato extends TextView {
    public CustomTextviewlato(Context context) {
        super(context);
        applyLatoTypeface();
        markSelected();
    }

    public CustomTextviewlato(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyLatoTypeface();
        markSelected();
    }

    public CustomTextviewlato(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyLatoTypeface();
        markSelected();
    }

    private void applyLatoTypeface() {
        // Skipped in the layout editor preview, where isInEditMode is true.
        if (!isInEditMode()) {
            setTypeface(Typeface.createFromAsset(getContext().getAssets(), "Lato-Regular.ttf"));
        }
    }

    private void markSelected() {
        setSelected(true);
    }
}
