package photoeditor.lab.Newyeardpmaker.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

import photoeditor.lab.Newyeardpmaker.R;

/**
 * Writes finalBitmap to the app folder as PNG or JPEG, then triggers a media scan.
 */
final class SaveBitmapRunnable implements Runnable {

    final GreetingCard_EditorCard editorCard;
    final boolean saveAsPng;
    final ProgressDialog progressDialog;

    SaveBitmapRunnable(final GreetingCard_EditorCard editorCard, final boolean saveAsPng, final ProgressDialog progressDialog) {
	this.editorCard = editorCard;
	this.saveAsPng = saveAsPng;
	this.progressDialog = progressDialog;
    }

    @Override
    public void run() {
	try {
	    final File file = new File(Environment.getExternalStorageDirectory(), "/" + editorCard.getResources().getString(R.string.app_name));
		String fileName ="";
	    // If the folder can neither be found nor created, nothing is written and the progress
	    // dialog closes at once with imageSaved still false.
	    if (file.exists() || file.mkdirs()) {
		if (this.saveAsPng) {
		    // The millisecond timestamp keeps names unique, for example
		    // "DiwaliGreeetingCard_1700000000000.png".
		    fileName = "DiwaliGreeetingCard_" + System.currentTimeMillis() + ".png";
		} else {
		    fileName = "DiwaliGreeetingCard_" + System.currentTimeMillis() + ".jpg";
		}
		GreetingCard_EditorCard.savedImagePath = file.getPath() + File.separator + fileName;
		final File imageFile = new File(GreetingCard_EditorCard.savedImagePath);
		try {
		    if (!imageFile.exists()) {
			imageFile.createNewFile();
		    }
		    final FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
		    if (this.saveAsPng) {
			editorCard.saveResult = GreetingCard_EditorCard.finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
		    } else {
			// JPEG has no alpha, so draw the card over a white background first
			final Bitmap bitmap = Bitmap.createBitmap(GreetingCard_EditorCard.finalBitmap.getWidth(), GreetingCard_EditorCard.finalBitmap.getHeight(), GreetingCard_EditorCard.finalBitmap.getConfig());
			final Canvas canvas = new Canvas(bitmap);
			// Opaque white, so transparent areas do not turn black in the JPEG.
			canvas.drawColor(Color.WHITE);
			canvas.drawBitmap(GreetingCard_EditorCard.finalBitmap, 0.0f, 0.0f, null);
			editorCard.saveResult = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
			bitmap.recycle();
		    }
		    fileOutputStream.flush();
		    fileOutputStream.close();
		    // Set after the stream closes, regardless of whether compress returned true.
		    // saveResult holds that outcome.
		    GreetingCard_EditorCard.imageSaved = true;
		    editorCard.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(imageFile)));
		} catch (Exception ex) {
		    ex.printStackTrace();
		}
		// The dialog is dismissed after a one-second pause when the folder was available, and
		// at once when it was not.
		Thread.sleep(1000);
		this.progressDialog.dismiss();
	    } else {
		this.progressDialog.dismiss();
	    }
	} catch (Exception ignored) {
	}
    }
}
