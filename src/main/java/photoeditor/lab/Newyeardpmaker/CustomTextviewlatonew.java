/*
 * A TextView whose three constructors each apply the "Century Gothic.ttf" asset font and then mark
 * the view selected, which TextView needs before a marquee ellipsis will scroll.
 */
package photoeditor.lab.Newyeardpmaker;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomTextviewlatonew extends TextView {
    public CustomTextviewlatonew(Context context) {
        super(context);
        applyCenturyGothicTypeface();
        markSelected();
    }

    public CustomTextviewlatonew(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCenturyGothicTypeface();
        markSelected();
    }

    public CustomTextviewlatonew(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyCenturyGothicTypeface();
        markSelected();
    }

    private void applyCenturyGothicTypeface() {
        if (!isInEditMode()) {
            // The asset name includes a space and must match the file in assets exactly.
            setTypeface(Typeface.createFromAsset(getContext().getAssets(), "Century Gothic.ttf"));
        }
    }

    private void markSelected() {
        setSelected(true);
    }
}
