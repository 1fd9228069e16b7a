/*
 * Runs the card's bitmap processing off the UI thread, then shows the result in the given image
 * view and clears the shared static sticker container. It finishes by starting a CardItemsLoadTask
 * with the card's template id. The external-storage folder and source-file checks only pick a
 * branch, and each branch makes that same call.
 */
package photoeditor.lab.Newyeardpmaker.activities;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.ImageView;

import java.io.File;

import photoeditor.lab.Newyeardpmaker.R;

public class CardImageTask extends AsyncTask<String, Void, String> {
    final GreetingCard_EditorCard card;
    Activity activity;
    Bitmap bitmap;
    ImageView imageView;

    public CardImageTask(final GreetingCard_EditorCard card, final GreetingCard_EditorCard activity, final Bitmap bitmap, final ImageView imageView) {
        this.card = card;
        this.activity = activity;
        this.bitmap = bitmap;
        this.imageView = imageView;
    }

    @Override
    protected String doInBackground(final String... url) {
        // processBitmap gets the card, the activity and the current bitmap; its result replaces
        // the field so onPostExecute shows the processed image instead of the input.
        this.bitmap = this.card.processBitmap(this.card, this.activity, this.bitmap);
        return "yes";
    }

    @Override
    protected void onPostExecute(final String result) {
        this.imageView.setImageBitmap(this.bitmap);
        // The container is static and shared, so it is emptied before the template's items are
        // added back by CardItemsLoadTask; otherwise views from an earlier load would stay.
        GreetingCard_EditorCard.stickerContainer.removeAllViews();
        // An empty source path skips the storage checks altogether.
        if (this.card.sourcePath.equals("")) {
            new CardItemsLoadTask(this.card).execute(new String[]{"" + this.card.templateId});
            return;
        }
        // The folder is a hidden directory named "." plus the app name, with "/category1" under
        // it, in the root of external storage.
        final File f = new File(Environment.getExternalStorageDirectory(), "." + this.card.getResources().getString(R.string.app_name) + "/category1");
        if (f.exists()) {
            File[] files = f.listFiles();
            // listFiles returns null when the path is not a readable directory, so the null check
            // keeps the length test from throwing.
            if (files != null && files.length >= 7) {
                new CardItemsLoadTask(this.card).execute(new String[]{"" + this.card.templateId});
                return;
            } else if (new File(this.card.sourcePath).exists()) {
                new CardItemsLoadTask(this.card).execute(new String[]{"" + this.card.templateId});
                return;
            } else {
                new CardItemsLoadTask(this.card).execute(new String[]{"" + this.card.templateId});
                return;
            }
        } else if (new File(this.card.sourcePath).exists()) {
            new CardItemsLoadTask(this.card).execute(new String[]{"" + this.card.templateId});
            return;
        } else {
            new CardItemsLoadTask(this.card).execute(new String[]{"" + this.card.templateId});
            return;
        }
    }

    @Override
    protected void onPreExecute() {
    }
}
