/*
 * Static support for the greeting card editor: lists of card drawables, default hint texts, slide
 * animations, font loading, a tiled pattern bitmap, and conversion of values from a design space
 * 1080 units high into screen pixels using the display fields of PELStartActivity. The two width
 * conversions rewrite the shared static scaledWidth on each call, and the height conversions read
 * only designHeight.
 */
package photoeditor.lab.Newyeardpmaker.extra;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.SeekBar;

import photoeditor.lab.Newyeardpmaker.R;
import photoeditor.lab.Newyeardpmaker.pelclass.PELStartActivity;

public class GreetingCardHelper {
	public static int[] cardIds = { R.drawable.card_1, R.drawable.card_2,
			R.drawable.card_3, R.drawable.card_4, R.drawable.card_5,
			R.drawable.card_6, R.drawable.card_7, R.drawable.card_8,
			R.drawable.card_9, R.drawable.card_10 };

	/**
	 * Holds 11 entries, with card_1 at both index 0 and index 1, so index n from 1 to 10 gives
	 * card_n.
	 */
	public static int[] cardIdsAll = { R.drawable.card_1, R.drawable.card_1,
			R.drawable.card_2, R.drawable.card_3, R.drawable.card_4,
			R.drawable.card_5, R.drawable.card_6, R.drawable.card_7,
			R.drawable.card_8, R.drawable.card_9, R.drawable.card_10 };
	public static String defaultYourNameHint = "Enter Your Name";
	public static String defaultNameHint = "Enter Name Here";
	public static String defaultHoliHint = "Enter Holi Text";
	public static String defaultFromText = "From";

	private static int designHeight = 1080;
	/**
	 * Overwritten by scaleWidth and scaleWidthPx before they read it, so the starting value is
	 * never used in those conversions.
	 */
	private static int scaledWidth = 1920;
	public static boolean enabled;

	public static Animation slideUpAnimation(Activity mActivity) {
		Animation slideUp = AnimationUtils.loadAnimation(mActivity,
				R.anim.obslide_up);
		return slideUp;
	}

	public static Animation slideDownAnimation(Activity mActivity) {
		Animation slideDown = AnimationUtils.loadAnimation(mActivity,
				R.anim.obslide_down);
		return slideDown;
	}

	public static CharSequence getSpannedText(Context context, Typeface type,
			int resId) {
		SpannableStringBuilder ssb = new SpannableStringBuilder();
		// Reads the string resource and wraps it in a spannable builder with no spans added,
		// returning its full length as a CharSequence.
		ssb.append(new SpannableString(context.getResources().getString(resId)));
		return ssb.subSequence(0, ssb.length());
	}

	public static Bitmap createTiledBitmap(Activity mActivity, int drawable,
			Bitmap bmp, SeekBar seekbar) {
		Rect rect = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());
		Paint paint = new Paint();
		// Adds 10 to the seek bar progress, so a progress of 0 gives a 10-pixel square tile.
		int tileSize = seekbar.getProgress() + 10;

		BitmapFactory.Options options = new BitmapFactory.Options();
		// Turning off inScaled decodes the drawable at its stored pixel size, without density
		// scaling, before it is resized to the tile size.
		options.inScaled = false;
		Bitmap tmpTile = Bitmap.createScaledBitmap(BitmapFactory
				.decodeResource(mActivity.getResources(), drawable, options),
				tileSize, tileSize, true);

		BitmapShader sha = new BitmapShader(
				tmpTile,
				 Shader.TileMode.REPEAT,
				 Shader.TileMode.REPEAT);

		paint.setShader(sha);
		// The result has the same size as bmp, but only the repeated tile pattern is drawn on it,
		// not the content of bmp.
		Bitmap bitmapblock2 = Bitmap.createBitmap(bmp.getWidth(),
				bmp.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas c3 = new Canvas(bitmapblock2);
		c3.drawRect(rect, paint);
		return bitmapblock2;
	}

	public static Typeface loadTypeface(Activity mActivity, String fntName) {
		Typeface font = Typeface.createFromAsset(mActivity.getAssets(), fntName);
		return font;
	}

	public static float scaleWidth(float value) {
		// Derives the design width from 1080 divided by the aspect ratio, then maps value onto
		// displayHeight; with an aspect ratio of 0.5625 the width is 1920, so 960 maps to half of
		// displayHeight.
		scaledWidth = (int) (designHeight / PELStartActivity.aspectRatio);
		return (float) ((value / (float) scaledWidth) * PELStartActivity.displayHeight);
	}

	public static float scaleHeight(float value) {
		// Maps value as a fraction of 1080 onto displayWidth; 540 gives half of displayWidth.
		return (float) ((value / (float) designHeight) * PELStartActivity.displayWidth);
	}

	public static int scaleWidthPx(float value) {
		scaledWidth = (int) (designHeight / PELStartActivity.aspectRatio);
		// Works like scaleWidth, but the cast truncates the result toward zero.
		return (int) ((value / (float) scaledWidth) * PELStartActivity.displayHeight);
	}

	public static int scaleHeightPx(float value) {
		// Works like scaleHeight, truncated to an int.
		return (int) ((value / (float) designHeight) * PELStartActivity.displayWidth);
	}
}
