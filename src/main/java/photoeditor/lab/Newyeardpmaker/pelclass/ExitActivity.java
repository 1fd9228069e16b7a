/*
 * Runs a full-screen exit confirmation that may ask for a rating once before the caller closes.
 * Tapping "yes" shows the rating dialog the first time, tracked by the static
 * AppLinks.rateDialogShown flag, and on later taps finishes with RESULT_OK. Tapping "no" finishes
 * without setting a result, so the caller receives RESULT_CANCELED. The dialog is built in
 * onCreate before bindViews, because showRateDialog only wires its buttons and shows it.
 */
package photoeditor.lab.Newyeardpmaker.pelclass;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import photoeditor.lab.Newyeardpmaker.R;

public class ExitActivity extends AppCompatActivity implements OnClickListener {

    ImageView yesButton;
    ImageView noButton;

    private Dialog rateDialog;

    private void showRateDialog(Context context) {

        // The flag is set before the dialog appears. After a five-star tap dismisses the dialog,
        // the next "yes" tap skips it and finishes.
        AppLinks.rateDialogShown=true;

        ImageView rate5StarButton = (ImageView) rateDialog.findViewById(R.id.txtRate5Star);
        ImageView dislikeButton = (ImageView) rateDialog.findViewById(R.id.txtDislike);

        rate5StarButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                AppLinks.saveBoolean(ExitActivity.this,"isRate",true);
                try {
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    // If no app handles the market URI, startActivity throws and the toast is
                    // shown instead. In both cases the finally block closes the dialog but leaves
                    // this activity open.
                    startActivity(goToMarket);
                } catch (Exception e) {
                    Toast.makeText(ExitActivity.this,
                            "You don't have Google Play installed", Toast.LENGTH_LONG)
                            .show();
                } finally {
                    rateDialog.dismiss();
                }
            }
        });

        dislikeButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                rateDialog.dismiss();
                setResult(RESULT_OK);
                finish();
            }
        });

        rateDialog.show();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void bindViews() {
        yesButton = findViewById(R.id.yes);
        noButton = findViewById(R.id.no);
        yesButton.setOnClickListener(this);
        noButton.setOnClickListener(this);
    }

    /**
     * Back presses are ignored, so the activity closes only through the yes, no or dislike
     * actions.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.yes:
                if (!AppLinks.rateDialogShown)
                    showRateDialog(this);
                else {
                    setResult(RESULT_OK);
                    finish();
                }
                break;
            case R.id.no:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Window features must be requested before setContentView, so this order is required.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_exit);

        rateDialog = new Dialog(this, android.R.style.Theme_Translucent);
        rateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rateDialog.setContentView(R.layout.rate_us_dailog);
        // The dialog is not cancelable, so Back and outside taps cannot close it; only its two
        // buttons can.
        rateDialog.setCancelable(false);

        bindViews();
    }
}
