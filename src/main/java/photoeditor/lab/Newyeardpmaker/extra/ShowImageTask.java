/*
 * Shows a modal progress dialog, runs prepareBitmap off the main thread, then dismisses the dialog
 * and puts the bitmap into the ImageView on the UI thread. prepareBitmap returns its argument, so
 * the image shown is the bitmap passed to the constructor.
 */
package photoeditor.lab.Newyeardpmaker.extra;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import photoeditor.lab.Newyeardpmaker.activities.GreetingCard_EditorCard;

public class ShowImageTask extends AsyncTask<String, Void, String> {
	Bitmap bitmap;
	ImageView imageView;
	Activity activity;
	private ProgressDialog progressDialog;

	public ShowImageTask(GreetingCard_EditorCard frameActivity,
			Bitmap resultantBitmap, ImageView outputView) {
		activity = frameActivity;
		bitmap = resultantBitmap;
		imageView = outputView;
	}

	private Bitmap prepareBitmap(Activity mActivity, Bitmap bitmap2) {
		return bitmap2;
	}


	@Override
	protected String doInBackground(String... params) {
		bitmap=prepareBitmap(activity, bitmap);
		return "yes";
	}

	@Override
	protected void onPreExecute() {
		// The dialog is created here, before the background work, so that onPostExecute has a
		// dialog to dismiss.
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage("Please wait...");
		// A dialog that cannot be cancelled stays up until onPostExecute dismisses it.
		progressDialog.setCancelable(false);
		progressDialog.show();

	}

	@Override
	protected void onPostExecute(String result) {
		progressDialog.dismiss();
		imageView.setImageBitmap(bitmap);
	}

}
