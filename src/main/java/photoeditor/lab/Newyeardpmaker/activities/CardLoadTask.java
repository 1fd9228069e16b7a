/*
 * Shows a non-cancelable progress dialog, then reads the template at the list index given as the
 * first parameter. In the background it copies that template's fields onto the card and onto the
 * editor's static fields. On the UI thread it sets the background from a drawable resource named
 * by the template, saves the card when the occasion is BIRTHDAY, and closes the dialog.
 */
package photoeditor.lab.Newyeardpmaker.activities;

import android.app.ProgressDialog;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import photoeditor.lab.Newyeardpmaker.R;
import photoeditor.lab.Newyeardpmaker.extra.TemplateInfo;

class CardLoadTask extends AsyncTask<String, String, Boolean> {
    final GreetingCard_EditorCard card;
    int index;
    String imageNumber;

    CardLoadTask(GreetingCard_EditorCard card) {
        this.card = card;
        this.index = 0;
        this.imageNumber = "1";
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        this.card.loadingDialog = new ProgressDialog(this.card);
        this.card.loadingDialog.setMessage(this.card.getResources().getString(R.string.greetingcard_plzwait));
        this.card.loadingDialog.setCancelable(false);
        this.card.loadingDialog.show();
    }

    @Override
    protected Boolean doInBackground(String... index) {
        // The first parameter must be a decimal list index; any other text throws
        // NumberFormatException here.
        this.index = Integer.parseInt(index[0]);
        TemplateInfo template = GreetingCard_EditorCard.templateList.get(this.index);
        this.card.templateId = template.getTemplateId();
        this.card.templateTitle = template.getTitle();
        this.card.sourcePath = template.getSourcePath();
        GreetingCard_EditorCard.templateThumbnailUrl = template.getThumbnailUrl();
        this.card.templateCategory = template.getCategory();
        String x = template.getTypeIndex();
        this.card.templateText = template.getText();
        this.card.backgroundName = template.getBackgroundName();
        this.card.templateIndex = template.getTemplateIndex();
        this.card.templateType = template.getTemplateType();
        // The template's type index is stored as a string and must also parse as an integer.
        GreetingCard_EditorCard.templateTypeIndex = Integer.parseInt(x);
        return true;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        if (this.card.templateCategory.equals("Background")) {
            // For the Background category the number comes from the title, e.g. "card_12" becomes
            // "12"; for other categories it stays "1".
            this.imageNumber = this.card.templateTitle.replace("card_", "");
        }
        if (!this.card.backgroundName.equals("")) {
            Resources resources = this.card.getResources();
            // The drawable is looked up by the name in backgroundName inside this app's own
            // package.
            this.card.setBackgroundBitmap(BitmapFactory.decodeResource(resources, resources.getIdentifier(this.card.backgroundName, "drawable", this.card.getPackageName())));
        }
        // Parsing and formatting again normalises the number, e.g. "07" becomes "7"; a title that
        // is not numeric after the replace throws here.
        String no = String.valueOf(Integer.parseInt(this.imageNumber));
        if (GreetingCard_EditorCard.templateList.get(this.index).getOccasion().equals("BIRTHDAY")) {
            this.card.saveCard(GreetingCard_EditorCard.templateThumbnailUrl, no, this.card.templateCategory, "created");
        }
        // This closes the dialog opened in onPreExecute.
        this.card.loadingDialog.dismiss();
    }
}
