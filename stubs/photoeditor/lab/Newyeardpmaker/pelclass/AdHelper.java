// Stand-in for the ad service: no ad is loaded or shown; every call returns at once so the
// screens that ask for ads run as they would with no ad available.
package photoeditor.lab.Newyeardpmaker.pelclass;

import android.app.Activity;
import android.widget.LinearLayout;

public final class AdHelper {
    private AdHelper() {
    }

    public static void loadBanner(Activity activity, LinearLayout container) {
    }

    public static void loadBannerAd(Activity activity, LinearLayout container) {
    }

    public static void loadGalleryAd(Activity activity, LinearLayout container) {
    }

    public static void loadPreviewAd(Activity activity, LinearLayout container) {
    }

    public static void showInterstitial() {
    }

    public static void showInterstitialAd() {
    }

    public static void resumeAds(Activity activity) {
    }

    public static void destroyAds() {
    }

    public static void handleBackPressed() {
    }
}
