package photoeditor.lab.Newyeardpmaker.pelclass;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Store links, the connection check and the rate-prompt flag shared by the start and exit screens.
 */
public class AppLinks {
    /**
     * An app's package name is appended to form its listing address.
     */
    public static final String storeUrl = "https://play.google.com/store/apps/details?id=";
    /**
     * The maker's own pages are not known here, so both point at this app's store listing.
     */
    public static String moreAppsUrl = storeUrl + "photoeditor.lab.Newyeardpmaker";
    public static String privacyPolicyUrl = storeUrl + "photoeditor.lab.Newyeardpmaker";
    /**
     * Kept for the life of the process, so the rate prompt shows at most once per run.
     */
    public static boolean rateDialogShown = false;

    /**
     * Checks only that the active network is connected, not that a server can be reached.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        // The same "MY_PREFS_NAME" file the editor reads; apply writes it in the background.
        context.getSharedPreferences("MY_PREFS_NAME", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
