/*
 * Static bitmap-sizing helpers that share no state: a whole-number downsampling factor from image
 * dimensions, a dp-to-pixel conversion, and a scale of a bitmap into a target box that keeps its
 * aspect ratio.
 */
package photoeditor.lab.Newyeardpmaker.d;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

public class BitmapUtils {

	// Largest factor k with k * targetSize not above the larger dimension, at least 1.
	public static int calculateSampleSize(int imgWidth, int imgHeight, int targetSize) {
		int maxSize = imgWidth > imgHeight ? imgWidth : imgHeight;
		int sample = Integer.MAX_VALUE;
		// Counts k up from 1 until k * targetSize passes the larger side, then keeps k - 1; for
		// example, 1000x600 with target 300 stops at k = 4 (1200 > 1000) and gives 3.
		for (int k = 1; k < Integer.MAX_VALUE; k++) {
			if (k * targetSize > maxSize) {
				sample = (k - 1);
				break;
			}
		}
		// When targetSize already exceeds the larger side, the loop stops at k = 1 and sample is
		// 0, so the method returns 1.
		if (sample > 0) {
			return sample;
		} else {
			return (sample + 1);
		}
	}
	
	public static int dpToPx(Context context, int dp) {

		context.getResources();
		// Uses the system display density, and the cast truncates, so 16 dp at density 1.5 gives
		// 24 and 15 dp at 1.5 gives 22.
		int i = (int) (dp * Resources.getSystem().getDisplayMetrics().density);

		return i;
	}

	public static Bitmap scaleBitmapToFit(Bitmap bitmapToScale,
			int targetWidth, int targetHeight) {
		if (bitmapToScale == null)
			return null;

		float newHeight;
		float newWidth;

		float rectWidth = targetWidth;
		float rectHeight = targetHeight;

		float mWidth = bitmapToScale.getWidth();
		float mHeight = bitmapToScale.getHeight();
		float xscale = mWidth / mHeight;
		float yscale = mHeight / mWidth;

		// A bitmap wider than the box is fitted width-first and then clamped by height; for
		// example, 2000x1000 into 800x800 has yscale 0.5, so the new height is 400 and the result
		// is 800x400.
		if (mWidth > rectWidth) {
			newHeight = rectWidth * yscale;
			if (newHeight > rectHeight) {
				newWidth = rectHeight * xscale;
				newHeight = rectHeight;
			} else
				newWidth = rectWidth;
		} else if (mHeight > rectHeight) {
			newWidth = rectHeight * xscale;
			if (newWidth > rectWidth) {
				newHeight = rectWidth * yscale;
				newWidth = rectWidth;
			} else
				newHeight = rectHeight;
		} else {
			// Here the bitmap already fits inside the box, so it is enlarged to touch the box:
			// fitted width-first when the width-to-height ratio is above 0.75, height-first when
			// the height-to-width ratio is above 1.5, and width-first otherwise.
			if (xscale > 0.75f) {
				newHeight = rectWidth * yscale;
				if (newHeight > rectHeight) {
					newWidth = rectHeight * xscale;
					newHeight = rectHeight;
				} else
					newWidth = rectWidth;
			} else {
				if (yscale > 1.5f) {
					newWidth = rectHeight * xscale;
					if (newWidth > rectWidth) {
						newHeight = rectWidth * yscale;
						newWidth = rectWidth;
					} else
						newHeight = rectHeight;
				} else {
					newHeight = rectWidth * yscale;
					if (newHeight > rectHeight) {
						newWidth = rectHeight * xscale;
						newHeight = rectHeight;
					} else
						newWidth = rectWidth;
				}
			}
		}
		// Passing false turns off filtering, so pixels are sampled nearest-neighbour, and the
		// float sizes are truncated to ints.
		Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmapToScale,
				(int) newWidth, (int) newHeight, false);
		return scaledBitmap;
	}
}
