/*
 * Drives the splash, start and exit screens under Robolectric, checking which activity each user
 * step starts, which toast or dialog appears and how each screen finishes. Started intents are
 * only recorded, never run, so each test builds the next screen itself, and the splash's delayed
 * hand-off runs only when the main looper is advanced with idleFor. Two helpers, nextActivity and
 * startScreen, are shared with StartApp and TemplateStoreTest; startScreen also triggers the
 * first-run seeding that TemplateStoreTest reads back.
 */
package photoeditor.lab.Newyeardpmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import photoeditor.lab.Newyeardpmaker.activities.GreetingCard_SavedCake;
import photoeditor.lab.Newyeardpmaker.activities.GreetingCard_TemplateSelection;
import photoeditor.lab.Newyeardpmaker.pelclass.AppLinks;
import photoeditor.lab.Newyeardpmaker.pelclass.ExitActivity;
import photoeditor.lab.Newyeardpmaker.pelclass.PELSplashActivity;
import photoeditor.lab.Newyeardpmaker.pelclass.PELStartActivity;

/**
 * Splash, start screen and exit screen, driven as a user would from the launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    /**
     * Both storage permissions; granted in the tests that must get past the splash, and passed as
     * the permission array in the refusal test.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Before
    public void setUp() {
        // AppLinks.rateDialogShown is a static field, so a value set by one test could otherwise
        // carry into the next in the same process; each test starts from false.
        AppLinks.rateDialogShown = false;
    }

    /** Opens the activity that the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T nextActivity(Activity from) throws Exception {
        // getNextStartedActivity consumes the intent it returns, so a later call on the same
        // shadow does not see it again.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity was started", next);
        // The recorded intent is passed to buildActivity so the new screen gets its extras; setup
        // runs the lifecycle through create, start and resume to visible.
        return Robolectric.buildActivity((Class<T>) Class.forName(next.getComponent().getClassName()), next).setup().get();
    }

    /** Opens the start screen as the splash does and lets its first-run seeding finish. */
    static PELStartActivity startScreen() {
        PELStartActivity start = Robolectric.buildActivity(PELStartActivity.class).setup().get();
        // A hidden or absent latest dialog is taken as the end of first-run seeding; callers such
        // as TemplateStoreTest read the store right after this returns.
        TestWait.until(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        return start;
    }

    @Test
    public void splashWithPermissionsOpensStartScreenAfterDelay() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(STORAGE);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(PELSplashActivity.class.getName(), launch.getComponent().getClassName());
        PELSplashActivity splash = Robolectric.buildActivity(PELSplashActivity.class, launch).setup().get();
        // The two idle steps bracket the hand-off: nothing is started at 2400 ms and the start
        // screen is started by 2600 ms, so the delay lies between them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2400));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(PELStartActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashLeftOrTurnedDuringTheDelayOpensTheStartScreenOnce() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // Covers two interruptions of the delay: the first splash is left with back and destroyed,
        // the second is recreated 1 s in, as on a rotation.
        ActivityController<PELSplashActivity> left = Robolectric.buildActivity(PELSplashActivity.class).setup();
        left.get().onBackPressed();
        left.pause().stop().destroy();
        ActivityController<PELSplashActivity> turned = Robolectric.buildActivity(PELSplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        turned.recreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(PELStartActivity.class.getName(), shadowOf(turned.get()).getNextStartedActivity().getComponent().getClassName());
        // A second read returning null is what shows the start screen was opened only once across
        // both splashes and the recreation.
        assertNull(shadowOf(turned.get()).getNextStartedActivity());
    }

    @Test
    public void splashAsksForStorageAndClosesOnRefusal() {
        // No permission is granted here, so the splash is expected to request storage with request
        // code 111.
        PELSplashActivity splash = Robolectric.buildActivity(PELSplashActivity.class).setup().get();
        assertEquals(111, shadowOf(splash).getLastRequestedPermission().requestCode);
        // The result mixes one grant with one denial; a single denial is expected to count as a
        // refusal, with a toast and finish.
        splash.onRequestPermissionsResult(111, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("My App cannot run without Storage Permissions"));
        assertTrue(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Every intent recorded after the delay must have no component, so no explicit screen such
        // as the start screen is opened after a refusal.
        for (Intent started; (started = shadowOf(splash).getNextStartedActivity()) != null; ) {
            assertNull(started.getComponent());
        }
    }

    @Test
    public void startButtonsOpenTheirScreensAndLinks() throws Exception {
        PELStartActivity start = startScreen();
        start.findViewById(R.id.start_start).performClick();
        assertEquals(GreetingCard_TemplateSelection.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        start.findViewById(R.id.start_creation).performClick();
        assertEquals(GreetingCard_SavedCake.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());

        start.findViewById(R.id.start_rate).performClick();
        assertEquals(Uri.parse("market://details?id=" + start.getPackageName()), shadowOf(start).getNextStartedActivity().getData());

        start.findViewById(R.id.start_share).performClick();
        Intent chooser = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The share sends the app icon as a file through EXTRA_STREAM; a non-empty file there
        // shows the icon was written before the chooser opened.
        File icon = new File(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertTrue(icon.length() > 0);
        // The share text must end with the store link for this package, built from
        // AppLinks.storeUrl.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(AppLinks.storeUrl + start.getPackageName()));

        start.findViewById(R.id.start_more).performClick();
        assertEquals(Uri.parse(AppLinks.moreAppsUrl), shadowOf(start).getNextStartedActivity().getData());
        start.findViewById(R.id.start_privacy).performClick();
        assertEquals(Uri.parse(AppLinks.privacyPolicyUrl), shadowOf(start).getNextStartedActivity().getData());
    }

    @Test
    public void shareIsSkippedWhenTheIconCannotBeWritten() {
        PELStartActivity start = startScreen();
        // A directory with the icon's file name in the external cache keeps the icon file from
        // being written; mkdirs returning true confirms the blocker exists.
        assertTrue(new File(start.getExternalCacheDir(), start.getString(R.string.app_name) + ".png").mkdirs());
        start.findViewById(R.id.start_share).performClick();
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void linksNeedAConnection() {
        PELStartActivity start = startScreen();
        ConnectivityManager manager = (ConnectivityManager) start.getSystemService(ConnectivityManager.class);
        // With no active network both link buttons fail their connection check, each with its own
        // toast text, and neither starts an activity.
        shadowOf(manager).setActiveNetworkInfo(null);
        start.findViewById(R.id.start_more).performClick();
        assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());
        start.findViewById(R.id.start_privacy).performClick();
        assertEquals("Please Check Internet Connection", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void backOpensExitWhoseYesRatesOnceThenCloses() throws Exception {
        PELStartActivity start = startScreen();
        start.onBackPressed();
        // peek keeps the for-result entry so the next get can read its request code; the exit
        // intent is kept to build ExitActivity and later to deliver its result.
        Intent exitIntent = shadowOf(start).peekNextStartedActivityForResult().intent;
        assertEquals(101, shadowOf(start).getNextStartedActivityForResult().requestCode);
        ActivityController<ExitActivity> controller = Robolectric.buildActivity(ExitActivity.class, exitIntent).setup();
        ExitActivity exit = controller.get();

        // With the rate flag reset in setUp, the first Yes is expected to show the rate dialog and
        // keep the exit screen open.
        exit.findViewById(R.id.yes).performClick();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        assertFalse(exit.isFinishing());
        rate.findViewById(R.id.txtRate5Star).performClick();
        assertEquals(Uri.parse("market://details?id=" + exit.getPackageName()), shadowOf(exit).getNextStartedActivity().getData());
        // Five stars opens the store page and stores isRate true in MY_PREFS_NAME; the dialog
        // closes while the exit screen stays open.
        assertTrue(exit.getSharedPreferences("MY_PREFS_NAME", 0).getBoolean("isRate", false));
        assertFalse(rate.isShowing());
        assertFalse(exit.isFinishing());

        // The prompt is not offered again: a second Yes closes with RESULT_OK.
        exit.findViewById(R.id.yes).performClick();
        assertTrue(exit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(exit).getResultCode());
        // Delivering RESULT_OK for the exit intent back to the start screen is expected to finish
        // the start screen as well.
        shadowOf(start).receiveResult(exitIntent, Activity.RESULT_OK, null);
        assertTrue(start.isFinishing());
    }

    @Test
    public void exitDislikeClosesWithOkAndNoStays() {
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        exit.findViewById(R.id.yes).performClick();
        // Dislike in the rate dialog is expected to close the exit screen with RESULT_OK, the same
        // as a completed exit.
        ShadowDialog.getLatestDialog().findViewById(R.id.txtDislike).performClick();
        assertTrue(exit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(exit).getResultCode());

        ExitActivity stay = Robolectric.buildActivity(ExitActivity.class).setup().get();
        // No closes with RESULT_CANCELED, and delivering that result to the start screen must
        // leave it running.
        stay.findViewById(R.id.no).performClick();
        assertTrue(stay.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(stay).getResultCode());
        PELStartActivity start = startScreen();
        start.onBackPressed();
        // The intent read here is the exit intent recorded by back, so the result is delivered for
        // that request.
        shadowOf(start).receiveResult(shadowOf(start).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertFalse(start.isFinishing());
    }
}
