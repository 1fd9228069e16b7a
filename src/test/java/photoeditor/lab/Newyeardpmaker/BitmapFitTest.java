package photoeditor.lab.Newyeardpmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import photoeditor.lab.Newyeardpmaker.d.BitmapUtils;

/**
 * The fit that the editor gives every card background, branch by branch.
 */
@RunWith(RobolectricTestRunner.class)
public class BitmapFitTest {
    private static String fit(int width, int height, int boxWidth, int boxHeight) {
        Bitmap fitted = BitmapUtils.scaleBitmapToFit(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888), boxWidth, boxHeight);
        return fitted.getWidth() + "x" + fitted.getHeight();
    }

    @Test
    public void fitsInsideTheBoxKeepingTheShape() {
        // 200x100 into 100x100: the width is the limit, so the scale is 0.5.
        assertEquals("100x50", fit(200, 100, 100, 100));
        assertEquals("25x100", fit(100, 400, 100, 100));
        assertEquals("50x100", fit(400, 800, 100, 100));
        // Smaller pictures grow: a tall card to the box's height, a square one to its width.
        assertEquals("360x640", fit(108, 192, 360, 640));
        // 60x60 into 100x200: the width is the tighter bound, so the scale is 100/60.
        assertEquals("100x100", fit(60, 60, 100, 200));
        // A null bitmap in gives null out.
        assertNull(BitmapUtils.scaleBitmapToFit(null, 100, 100));
    }
}
