/*
 * Shows a full-screen splash, then after a 2500 ms delay opens PELStartActivity, shows an
 * interstitial ad and finishes. On API 23 and later it first asks for read and write storage
 * permission, and schedules the start only once both are granted. If either is refused, it shows a
 * toast and finishes. onDestroy cancels a start that is still pending and releases the ads.
 */
package photoeditor.lab.Newyeardpmaker.pelclass;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import photoeditor.lab.Newyeardpmaker.R;

public class PELSplashActivity extends AppCompatActivity {
    private final Handler startHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestStoragePermissions();
        } else {
            scheduleStart();
        }
    }

    private void openStartActivity()
    {
        startActivity(new Intent(this, PELStartActivity.class));
        // The interstitial is requested after the next activity is launched. finish() then removes
        // the splash so Back does not return to it.
        AdHelper.showInterstitialAd();
        finish();
    }

    private void scheduleStart()
    {
        // The delay is 2500 ms; onDestroy removes the runnable if the activity goes earlier.
        startHandler.postDelayed(new Runnable() {
            @Override  public void run() {
                openStartActivity();
            }
        }, 2500);
    }

    private void requestStoragePermissions()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            List<String> deniedPermission = new ArrayList<>();
            List<String> permissionRequest = new ArrayList<>();

            // collectPermission adds each ungranted permission to permissionRequest, so the list
            // ends with zero, one or two entries.
            if (!collectPermission(permissionRequest, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                deniedPermission.add("Read Storage");
            }

            if (!collectPermission(permissionRequest, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                deniedPermission.add("Write Storage");
            }

            // The request code 111 must match the case handled in onRequestPermissionsResult. When
            // nothing is missing, the start is scheduled at once.
            if (permissionRequest.size() > 0) {
                //Requesting any permissions which have not been allowed yet
                requestPermissions(permissionRequest.toArray(new String[permissionRequest.size()]),
                        111);
            }
            else
            {
                scheduleStart();
            }
        }
    }

    /**
     * Adds the permission to the request list when it is not granted. Returns false only when it
     * is not granted and the system says no rationale should be shown. Granted permissions, and
     * devices below API 23, return true.
     */
    private boolean collectPermission(List<String> permissionRequest, String permissionName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ) {
            if (checkSelfPermission( permissionName) != PackageManager.PERMISSION_GRANTED) {
                permissionRequest.add(permissionName);
                if (!shouldShowRequestPermissionRationale(permissionName)) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // Passing null clears every pending runnable and message on this handler at once.
        startHandler.removeCallbacksAndMessages(null);
        AdHelper.destroyAds();
        super.onDestroy();
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 111: {
                // Seeding both entries as granted means a permission absent from the result arrays
                // counts as granted. For example, when only write was requested, read keeps its
                // seed and write's real result alone decides. With empty arrays, both stay granted
                // and the start is scheduled.
                Map<String, Integer> perms = new HashMap<>();
                // Initialize the map with both permissions
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);

                // Fill with actual results from user
                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);

                // Check for both permissions
                if (perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    //Triggering further flow
                    scheduleStart();
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ) {
                        // On refusal no start is scheduled: the toast explains why, and finish()
                        // closes the splash.
                        Toast.makeText(getApplicationContext(), "My App cannot run without Storage Permissions.\nRelaunch My App or allow permissions in Applications Settings", Toast.LENGTH_LONG).show();
                        finish();
                    }
                }

            }
            break;
            default:{
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
       AdHelper.resumeAds(this);
    }
}
