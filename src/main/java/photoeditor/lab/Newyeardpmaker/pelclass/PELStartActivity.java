/*
 * Home screen of the card maker: a full-screen menu with a banner ad and six image buttons that
 * open template selection, saved creations, the store rating page, an app share, more apps and the
 * privacy policy. On creation it records the display size in static fields and starts
 * LoadDataTask. That task shows a non-cancelable progress dialog while the database helper
 * prepares its file. When the card store reports no database, the task copies templates from
 * assets and writes rescaled copies of every template's stickers and text stickers back into the
 * store before the database is opened. Back presses go through ExitActivity, and ad lifecycle
 * calls are forwarded to AdHelper.
 */
package photoeditor.lab.Newyeardpmaker.pelclass;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.SQLException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import photoeditor.lab.Newyeardpmaker.R;
import photoeditor.lab.Newyeardpmaker.activities.GreetingCard_SavedCake;
import photoeditor.lab.Newyeardpmaker.activities.GreetingCard_TemplateSelection;
import photoeditor.lab.Newyeardpmaker.editor.sticker.model.StickerItem;
import photoeditor.lab.Newyeardpmaker.database.ActivityHelper;
import photoeditor.lab.Newyeardpmaker.extra.CardStore;
import photoeditor.lab.Newyeardpmaker.extra.GreetingCardHelper;
import photoeditor.lab.Newyeardpmaker.extra.TemplateInfo;
import photoeditor.lab.Newyeardpmaker.stickerhelper.textsticker.TextStickerItem;

/**
 * dbHelper, dataManager and the metrics fields are written both on the UI thread and by the inner
 * LoadDataTask on its background thread, so they act as shared state between the two.
 */
public class PELStartActivity extends AppCompatActivity {
    /**
     * Zero until initAndLoad runs. Being static, these values outlive this activity instance, and
     * each new instance overwrites them with its own measurement.
     */
    public static int displayHeight = 0;
    /**
     * Width divided by height, for example 1080 / 1920 = 0.5625; it stays 0.0 before initAndLoad.
     */
    public static float aspectRatio = 0.0f;
    public static int displayWidth = 0;
    ActivityHelper dbHelper;
    /**
     * Set only inside doInBackground, and only on the seeding path; it picks which text sticker
     * branch applies.
     */
    float metricsHeight;
    float metricsWidth;
    /**
     * The CardStore singleton obtained with the application context. It must be assigned before
     * LoadDataTask runs, because doInBackground dereferences it.
     */
    CardStore dataManager;

    ImageView startButton,creationButton,rateButton,moreButton,shareButton,privacyButton;

    /**
     * Container that AdHelper.loadBanner fills with the banner in onCreate.
     */
    LinearLayout adContainer;

    /**
     * Measures the display, builds the helpers, then starts the background load. The assignments
     * come before execute so the task never sees a null dataManager.
     */
    private void initAndLoad(String str) {
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);
        displayWidth = point.x;
        displayHeight = point.y;
        // Float division keeps the fraction; integer division of 1080 by 1920 would give 0.
        aspectRatio = ((float) displayWidth) / ((float) displayHeight);
        this.dbHelper = new ActivityHelper(this);
        this.dataManager = CardStore.getInstance(getApplicationContext());
        // doInBackground never reads its parameters, so an empty array is passed.
        new LoadDataTask().execute(new String[0]);
    }

    /**
     * Writes the launcher icon as a PNG into the external cache and offers it, together with a
     * store link, through the system share chooser.
     */
    private void shareApp() {
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        Bitmap iBitmap= BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher);
        // The file name comes from the app_name string, so every share overwrites the same cache
        // file.
        File file= new File(getExternalCacheDir()+ "/"+this.getResources().getString(R.string.app_name)+".png");
        try{
                FileOutputStream out=new FileOutputStream(file);
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                iBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
                out.close();
        }
        catch (Exception e){
                // Any write failure skips the share.
                e.printStackTrace();
                return;
        }

        Intent i = new Intent("android.intent.action.SEND");
        i.setType("image/*");
        // The text ends with AppLinks.storeUrl followed by this app's package name.
        i.putExtra("android.intent.extra.TEXT", this.getResources().getString(R.string.app_name)+" Download from there : " + AppLinks.storeUrl + getPackageName());
        i.putExtra("android.intent.extra.STREAM", Uri.fromFile(file));
        startActivity(Intent.createChooser(i, "Share App"));
    }

    public void openLink(String str) {
        Uri parse = Uri.parse(str);
        Intent intent = new Intent("android.intent.action.VIEW", parse);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            // The same message is shown whichever URI found no handler.
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is the request code sent from onBackPressed. The app closes only when ExitActivity
        // confirms.
        if (resultCode == RESULT_OK && requestCode == 101) {
            finish();
        }
    }

    /**
     * super is not called, so back never closes the activity directly; only the RESULT_OK path in
     * onActivityResult does.
     */
    public void onBackPressed() {
        startActivityForResult(new Intent(this, ExitActivity.class), 101);
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Both must be set before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Hides the status bar so the menu layout fills the whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_start_pel);

        adContainer = findViewById(R.id.ll_ad_container);
        // The banner loads before the buttons are wired, so it is requested even if a later step
        // throws.
        AdHelper.loadBanner(this,adContainer);



        startButton = findViewById(R.id.start_start);
        creationButton = findViewById(R.id.start_creation);
        rateButton = findViewById(R.id.start_rate);
        shareButton = findViewById(R.id.start_share);
        moreButton = findViewById(R.id.start_more);
        privacyButton = findViewById(R.id.start_privacy);

        startButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                PELStartActivity.this.startActivity(new Intent(PELStartActivity.this, GreetingCard_TemplateSelection.class));
                // The interstitial is requested after the next screen is started.
                AdHelper.showInterstitial();
            }
        });

        creationButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                PELStartActivity.this.startActivity(new Intent(PELStartActivity.this, GreetingCard_SavedCake.class));
                AdHelper.showInterstitial();
            }
        });


        rateButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The market scheme needs a store app; without one, openLink catches the failure
                // and shows its toast.
                PELStartActivity.this.openLink("market://details?id=" + PELStartActivity.this.getPackageName());
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                PELStartActivity.this.shareApp();
            }
        });
        moreButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // A missing URL and being offline both produce the same connection toast.
                if (!AppLinks.isOnline(PELStartActivity.this) || AppLinks.moreAppsUrl == null) {
                    Toast.makeText(PELStartActivity.this, "No Internet Connection..", Toast.LENGTH_SHORT).show();
                    return;
                }
                PELStartActivity.this.openLink(AppLinks.moreAppsUrl);
            }
        });
        privacyButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Same online and non-null check as the more button.
                if (AppLinks.isOnline(PELStartActivity.this) && AppLinks.privacyPolicyUrl != null) {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(AppLinks.privacyPolicyUrl));
                    // Starts the VIEW intent directly instead of going through openLink.
                    PELStartActivity.this.startActivity(intent);
                } else {
                    Toast.makeText(PELStartActivity.this.getApplicationContext(),
                            "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Runs last, after every listener is attached, so the buttons are wired even while the
        // load dialog is showing.
        initAndLoad("yes");


    }

    protected void onDestroy() {
        // Ads are released before super.onDestroy tears down the activity.
        AdHelper.destroyAds();
        super.onDestroy();
    }

    protected void onResume() {
        super.onResume();
        // Called after super.onResume, each time the screen returns to the foreground.
        AdHelper.resumeAds(this);
    }

    /**
     * Inner, non-static task, so it reads and writes the enclosing activity's dbHelper,
     * dataManager and metrics fields. The order is onPreExecute on the UI thread, then
     * doInBackground on a worker thread, then onPostExecute back on the UI thread.
     */
    private class LoadDataTask extends AsyncTask<String, String, String> {
        /**
         * Created in onPreExecute and dismissed in onPostExecute.
         */
        ProgressDialog progressDialog;
        private String taskResult;

        private LoadDataTask() {
        }

        protected String doInBackground(String... params) {
            // Replaces the helper built in initAndLoad with one tied to the application context;
            // onPostExecute opens the database through this one.
            PELStartActivity.this.dbHelper = new ActivityHelper(PELStartActivity.this.getApplicationContext());
            try {
                // ensureDatabase must run before the store is queried. Its IOException becomes an
                // Error, which ends the app rather than showing the dialog forever.
                PELStartActivity.this.dbHelper.ensureDatabase();
                // Seeding runs only when the store reports no database. Otherwise the task goes
                // straight to its return.
                if (!PELStartActivity.this.dataManager.isDatabaseExists()) {
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    // Measures the display again here, through DisplayMetrics rather than the
                    // static width and height.
                    PELStartActivity.this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                    PELStartActivity.this.metricsWidth = (float) displayMetrics.widthPixels;
                    PELStartActivity.this.metricsHeight = (float) displayMetrics.heightPixels;
                    // A template load failure is only logged. loadAllTemplates() then feeds the loop
                    // with whatever the store holds, possibly nothing, in which case no stickers
                    // are seeded.
                    try {
                        PELStartActivity.this.dataManager.copyDatabaseFromAssets(PELStartActivity.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ArrayList<TemplateInfo> arrayList = new ArrayList<>();
                    // Each TemplateInfo supplies the template id whose stickers and text stickers
                    // are copied below.
                    List<TemplateInfo> listObjects = PELStartActivity.this.dataManager.loadAllTemplates();
                    ArrayList<StickerItem> arrayList2 = new ArrayList<>();
                    for (int i = 0; i < listObjects.size(); i++) {
                        // The list for a template is fetched before any insert, so rows added
                        // inside the inner loop are not read back by it.
                        ArrayList<StickerItem> stickers = PELStartActivity.this.dataManager.loadComponents(listObjects.get(i).getTemplateId(), "STICKER");
                        for (int i2 = 0; i2 < stickers.size(); i2++) {
                            // Builds a fresh item field by field. Position and size pass through
                            // GreetingCardHelper's width or height scaling; all other fields are
                            // copied unchanged.
                            StickerItem stickerItem = new StickerItem();
                            StickerItem stickerItem2 = stickers.get(i2);
                            stickerItem.setTemplateId(stickerItem2.getTemplateId());
                            stickerItem.setStickerPath(stickerItem2.getStickerPath());
                            // X and width use scaleWidth while Y and height use scaleHeight, so
                            // each axis scales on its own.
                            stickerItem.setPosX(GreetingCardHelper.scaleWidth(stickerItem2.getPosX()));
                            stickerItem.setPosY(GreetingCardHelper.scaleHeight(stickerItem2.getPosY()));
                            stickerItem.setWidth(GreetingCardHelper.scaleWidth(stickerItem2.getWidth()));
                            stickerItem.setHeight(GreetingCardHelper.scaleHeight(stickerItem2.getHeight()));
                            stickerItem.setRotation(stickerItem2.getRotation());
                            stickerItem.setYRotation(stickerItem2.getYRotation());
                            stickerItem.setColorType(stickerItem2.getColorType());
                            stickerItem.setColor(stickerItem2.getColor());
                            stickerItem.setResId(stickerItem2.getResId());
                            stickerItem.setOpacity(stickerItem2.getOpacity());
                            stickerItem.setXRotateProg(stickerItem2.getXRotateProg());
                            stickerItem.setHue(stickerItem2.getHue());
                            stickerItem.setBrightness(stickerItem2.getBrightness());
                            stickerItem.setContrast(stickerItem2.getContrast());
                            stickerItem.setType(stickerItem2.getType());
                            stickerItem.setOrder(stickerItem2.getOrder());
                            stickerItem.setFlipHorizontal(stickerItem2.getFlipHorizontal());
                            stickerItem.setFlipVertical(stickerItem2.getFlipVertical());
                            stickerItem.setScale(stickerItem2.getScale());
                            stickerItem.setShadowColor(stickerItem2.getShadowColor());
                            stickerItem.setBorderColor(stickerItem2.getBorderColor());
                            stickerItem.setBorderWidth(stickerItem2.getBorderWidth());
                            arrayList2.add(stickerItem);
                            // Every copied sticker becomes a new component row in the store.
                            PELStartActivity.this.dataManager.insertComponent(stickerItem);
                        }
                        // Text stickers for the same template are handled after its image
                        // stickers.
                        ArrayList<TextStickerItem> textStickers = PELStartActivity.this.dataManager.loadTextStickers(listObjects.get(i).getTemplateId());
                        for (int i3 = 0; i3 < textStickers.size(); i3++) {
                            // Exactly 9:16 takes this branch. For example, 1080 / 1920 gives
                            // 0.5625 exactly, so positions are scaled with no extra offset.
                            if (((double) (PELStartActivity.this.metricsWidth / PELStartActivity.this.metricsHeight)) == 0.5625d) {
                                TextStickerItem textStickerItem = new TextStickerItem();
                                TextStickerItem textStickerItem2 = textStickers.get(i3);
                                textStickerItem.setTemplateId(textStickerItem2.getTemplateId());
                                textStickerItem.setFontName(textStickerItem2.getFontName());
                                // Text equal to "Enter Teachers Day Text" is stored as "Enter Holi
                                // Text"; any other text is kept. A null text would throw here, and
                                // the outer catch would turn it into the Error.
                                textStickerItem.setText(!textStickerItem2.getText().equals("Enter Teachers Day Text") ? textStickerItem2.getText() : "Enter Holi Text");
                                textStickerItem.setTextColor(textStickerItem2.getTextColor());
                                textStickerItem.setTextAlpha(textStickerItem2.getTextAlpha());
                                textStickerItem.setShadowColor(textStickerItem2.getShadowColor());
                                textStickerItem.setShadowProg(textStickerItem2.getShadowProg());
                                textStickerItem.setBgColor(textStickerItem2.getBgColor());
                                textStickerItem.setBgDrawable(textStickerItem2.getBgDrawable());
                                textStickerItem.setBgAlpha(textStickerItem2.getBgAlpha());
                                textStickerItem.setRotation(textStickerItem2.getRotation());
                                textStickerItem.setPosX(GreetingCardHelper.scaleWidth(textStickerItem2.getPosX()));
                                textStickerItem.setPosY(GreetingCardHelper.scaleHeight(textStickerItem2.getPosY()));
                                textStickerItem.setWidth(GreetingCardHelper.scaleWidth(textStickerItem2.getWidth()));
                                textStickerItem.setHeight(GreetingCardHelper.scaleHeight(textStickerItem2.getHeight()));
                                // The source id is copied along with the rest, unlike the sticker
                                // copy above, which sets no id.
                                textStickerItem.setId(textStickerItem2.getId());
                                textStickerItem.setOrder(textStickerItem2.getOrder());
                                textStickerItem.setShadowRadius(textStickerItem2.getShadowRadius());
                                textStickerItem.setXRotateProg(textStickerItem2.getXRotateProg());
                                textStickerItem.setYRotateProg(textStickerItem2.getYRotateProg());
                                textStickerItem.setZRotateProg(textStickerItem2.getZRotateProg());
                                textStickerItem.setLineSpacing(textStickerItem2.getLineSpacing());
                                textStickerItem.setLetterSpacing(textStickerItem2.getLetterSpacing());
                                textStickerItem.setOutlineColor(textStickerItem2.getOutlineColor());
                                textStickerItem.setOutlineWidth(textStickerItem2.getOutlineWidth());
                                textStickerItem.setTextGravity(textStickerItem2.getTextGravity());
                                textStickerItem.setTextStyle(textStickerItem2.getTextStyle());
                                PELStartActivity.this.dataManager.insertTextSticker(textStickerItem);
                            } else if (((double) (PELStartActivity.this.metricsWidth / PELStartActivity.this.metricsHeight)) > 0.5625d) {
                                TextStickerItem textStickerItem3 = new TextStickerItem();
                                TextStickerItem textStickerItem4 = textStickers.get(i3);
                                textStickerItem3.setTemplateId(textStickerItem4.getTemplateId());
                                textStickerItem3.setFontName(textStickerItem4.getFontName());
                                textStickerItem3.setText(!textStickerItem4.getText().equals("Enter Teachers Day Text") ? textStickerItem4.getText() : "Enter Holi Text");
                                textStickerItem3.setTextColor(textStickerItem4.getTextColor());
                                textStickerItem3.setTextAlpha(textStickerItem4.getTextAlpha());
                                textStickerItem3.setShadowColor(textStickerItem4.getShadowColor());
                                textStickerItem3.setShadowProg(textStickerItem4.getShadowProg());
                                textStickerItem3.setBgColor(textStickerItem4.getBgColor());
                                textStickerItem3.setBgDrawable(textStickerItem4.getBgDrawable());
                                textStickerItem3.setBgAlpha(textStickerItem4.getBgAlpha());
                                textStickerItem3.setRotation(textStickerItem4.getRotation());
                                textStickerItem3.setPosX(GreetingCardHelper.scaleWidth(textStickerItem4.getPosX()));
                                // After scaling, Y moves up 50 pixels; a scaled Y of 400 becomes
                                // 350.
                                textStickerItem3.setPosY(GreetingCardHelper.scaleHeight(textStickerItem4.getPosY()) - 50.0F);
                                textStickerItem3.setWidth(GreetingCardHelper.scaleWidth(textStickerItem4.getWidth()));
                                textStickerItem3.setHeight(GreetingCardHelper.scaleHeight(textStickerItem4.getHeight()));
                                textStickerItem3.setId(textStickerItem4.getId());
                                textStickerItem3.setOrder(textStickerItem4.getOrder());
                                textStickerItem3.setShadowRadius(textStickerItem4.getShadowRadius());
                                textStickerItem3.setXRotateProg(textStickerItem4.getXRotateProg());
                                textStickerItem3.setYRotateProg(textStickerItem4.getYRotateProg());
                                textStickerItem3.setZRotateProg(textStickerItem4.getZRotateProg());
                                textStickerItem3.setLineSpacing(textStickerItem4.getLineSpacing());
                                textStickerItem3.setLetterSpacing(textStickerItem4.getLetterSpacing());
                                textStickerItem3.setOutlineColor(textStickerItem4.getOutlineColor());
                                textStickerItem3.setOutlineWidth(textStickerItem4.getOutlineWidth());
                                textStickerItem3.setTextGravity(textStickerItem4.getTextGravity());
                                textStickerItem3.setTextStyle(textStickerItem4.getTextStyle());
                                PELStartActivity.this.dataManager.insertTextSticker(textStickerItem3);
                            } else if (((double) (PELStartActivity.this.metricsWidth / PELStartActivity.this.metricsHeight)) < 0.5625d) {
                                TextStickerItem textStickerItem5 = new TextStickerItem();
                                TextStickerItem textStickerItem6 = textStickers.get(i3);
                                textStickerItem5.setTemplateId(textStickerItem6.getTemplateId());
                                textStickerItem5.setFontName(textStickerItem6.getFontName());
                                textStickerItem5.setText(!textStickerItem6.getText().equals("Enter Teachers Day Text") ? textStickerItem6.getText() : "Enter Holi Text");
                                textStickerItem5.setTextColor(textStickerItem6.getTextColor());
                                textStickerItem5.setTextAlpha(textStickerItem6.getTextAlpha());
                                textStickerItem5.setShadowColor(textStickerItem6.getShadowColor());
                                textStickerItem5.setShadowProg(textStickerItem6.getShadowProg());
                                textStickerItem5.setBgColor(textStickerItem6.getBgColor());
                                textStickerItem5.setBgDrawable(textStickerItem6.getBgDrawable());
                                textStickerItem5.setBgAlpha(textStickerItem6.getBgAlpha());
                                textStickerItem5.setRotation(textStickerItem6.getRotation());
                                textStickerItem5.setPosX(GreetingCardHelper.scaleWidth(textStickerItem6.getPosX()));
                                // The same 50-pixel upward shift as in the wider branch.
                                textStickerItem5.setPosY(GreetingCardHelper.scaleHeight(textStickerItem6.getPosY()) - 50.0F);
                                textStickerItem5.setWidth(GreetingCardHelper.scaleWidth(textStickerItem6.getWidth()));
                                textStickerItem5.setHeight(GreetingCardHelper.scaleHeight(textStickerItem6.getHeight()));
                                textStickerItem5.setId(textStickerItem6.getId());
                                textStickerItem5.setOrder(textStickerItem6.getOrder());
                                textStickerItem5.setShadowRadius(textStickerItem6.getShadowRadius());
                                textStickerItem5.setXRotateProg(textStickerItem6.getXRotateProg());
                                textStickerItem5.setYRotateProg(textStickerItem6.getYRotateProg());
                                textStickerItem5.setZRotateProg(textStickerItem6.getZRotateProg());
                                textStickerItem5.setLineSpacing(textStickerItem6.getLineSpacing());
                                textStickerItem5.setLetterSpacing(textStickerItem6.getLetterSpacing());
                                textStickerItem5.setOutlineColor(textStickerItem6.getOutlineColor());
                                textStickerItem5.setOutlineWidth(textStickerItem6.getOutlineWidth());
                                textStickerItem5.setTextGravity(textStickerItem6.getTextGravity());
                                textStickerItem5.setTextStyle(textStickerItem6.getTextStyle());
                                PELStartActivity.this.dataManager.insertTextSticker(textStickerItem5);
                            }
                        }
                    }
                }
                // Reached both when seeding was skipped and when it finished. onPostExecute does
                // not read the value.
                return this.taskResult;
            } catch (Exception unused) {
                // Any exception from the helper, the store or the copy loops ends up as this Error
                // on the worker thread.
                throw new Error("Unable to create database");
            }
        }

        /**
         * Runs on the UI thread once doInBackground returns.
         */
        protected void onPostExecute(String str) {
            try {
                // The database is opened before the dialog is dismissed. If openDatabase throws,
                // the SQLException is rethrown, dismiss is skipped and the dialog stays up.
                PELStartActivity.this.dbHelper.openDatabase();
                this.progressDialog.dismiss();
            } catch (SQLException e) {
                throw e;
            }
        }

        /**
         * Runs on the UI thread before doInBackground starts.
         */
        protected void onPreExecute() {
            this.progressDialog = new ProgressDialog(PELStartActivity.this);
            this.progressDialog.setMessage("Please wait...");
            // Not cancelable, so back presses and outside taps cannot dismiss it while seeding
            // runs.
            this.progressDialog.setCancelable(false);
            this.progressDialog.show();
        }
    }
}
