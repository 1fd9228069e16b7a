/*
 * Launches the app through the package manager's launch intent with storage read and write
 * granted, then advances the main looper 2.5 s so the splash can start its next screen. It opens
 * that screen with StartFlowTest.nextActivity, waits until no dialog is showing, and prints the
 * class name and visible text of each screen to standard output. There are no assertions, so the
 * run fails only if a step throws.
 */
package photoeditor.lab.Newyeardpmaker;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Starts the app in its host as a user would: the manifest's launcher activity with the storage
 * permissions granted, 2.5 s on the splash, then prints the screen it reaches.
 * Run: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<Activity> launcher = (Class<Activity>) Class.forName(launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        print(splash);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        Activity start = StartFlowTest.nextActivity(splash);
        // Polls through TestWait until the last dialog is gone or hidden, so the start screen is
        // printed after any loading dialog closes; with no dialog ever shown it returns after one
        // idle.
        TestWait.until(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        print(start);
    }

    private static void print(Activity activity) {
        StringBuilder words = new StringBuilder();
        collect(activity.getWindow().getDecorView(), words);
        System.out.println("Screen: " + activity.getClass().getSimpleName() + " |" + words);
    }

    private static void collect(View view, StringBuilder words) {
        // An invisible or gone view is skipped together with all its children, so text inside a
        // hidden parent is never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Each non-empty text is added as " text |", so two buttons give e.g. "Screen: X |
            // Start | Rate |".
            words.append(' ').append(((TextView) view).getText()).append(" |");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), words);
            }
        }
    }
}
