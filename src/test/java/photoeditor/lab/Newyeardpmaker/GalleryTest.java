/*
 * Robolectric tests for the quote list, the My creation grid and the image preview, each built
 * directly or reached from the start screen. savedCard writes real image files into the app-named
 * folder under external storage so that the grid and the preview have something to find. preview
 * opens the preview activity on a single path. Results, started intents, toasts and dialogs are
 * read through Robolectric shadows. The main looper is idled wherever a dialog button's work must
 * run before an assertion.
 */
package photoeditor.lab.Newyeardpmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import photoeditor.lab.Newyeardpmaker.activities.GreetingCard_PreviewImage;
import photoeditor.lab.Newyeardpmaker.activities.GreetingCard_Quotes;
import photoeditor.lab.Newyeardpmaker.activities.GreetingCard_SavedCake;
import photoeditor.lab.Newyeardpmaker.pelclass.PELStartActivity;

/**
 * Quotes, My creation and the preview.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    /** Writes a small card image into the folder that saving uses. */
    private static File savedCard(String name) throws Exception {
        // mkdirs creates the folder on the first call and changes nothing later, so one test can
        // write several cards.
        File folder = new File(Environment.getExternalStorageDirectory(), RuntimeEnvironment.getApplication().getString(R.string.app_name));
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A transparent 20x30 bitmap. Its content does not matter, only that the file decodes.
            Bitmap.createBitmap(20, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static GreetingCard_PreviewImage preview(String path) {
        // image_uri1 is the extra that the preview reads its path from, the same key the editor
        // test checks.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GreetingCard_PreviewImage.class).putExtra("image_uri1", path);
        return Robolectric.buildActivity(GreetingCard_PreviewImage.class, intent).setup().get();
    }

    @Test
    public void quoteTapReturnsFlatTextAndStyleAndBackReturnsNothing() {
        GreetingCard_Quotes quotes = Robolectric.buildActivity(GreetingCard_Quotes.class).setup().get();
        ListView list = quotes.findViewById(R.id.quotesList);
        // There are 46 quotes and the progress bar is already hidden, so setup fills the list.
        assertEquals(46, list.getAdapter().getCount());
        assertEquals(View.GONE, quotes.findViewById(R.id.progressBar).getVisibility());
        // Tapping quote 29 finishes the screen with RESULT_OK and the text and style extras
        // checked below.
        list.performItemClick(null, 29, 29);
        assertTrue(quotes.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(quotes).getResultCode());
        Intent result = shadowOf(quotes).getResultIntent();
        assertEquals("Make merry with colors on Holi and the rest of the days with the colors of love.", result.getStringExtra("text"));
        assertEquals(0xFFFFFFFF, result.getIntExtra("textColor", 0));
        assertEquals(0xFF000000, result.getIntExtra("textshadowColor", 0));
        assertEquals("0", result.getStringExtra("bgDrawable"));

        // A second instance checks the back button: it finishes with RESULT_CANCELED and no data.
        GreetingCard_Quotes back = Robolectric.buildActivity(GreetingCard_Quotes.class).setup().get();
        back.findViewById(R.id.imageButton_back).performClick();
        assertTrue(back.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(back).getResultCode());
        assertNull(shadowOf(back).getResultIntent());
    }

    @Test
    public void myCreationListsNewestFirstAndOpensThePreview() throws Exception {
        savedCard("DiwaliGreeetingCard_1000.png");
        // The 2000 file is written second and is expected in the first cell.
        File newest = savedCard("DiwaliGreeetingCard_2000.jpg");
        PELStartActivity start = StartFlowTest.startScreen();
        start.findViewById(R.id.start_creation).performClick();
        GreetingCard_SavedCake saved = StartFlowTest.nextActivity(start);
        GridView grid = saved.findViewById(R.id.gridView_savedcakes);
        assertEquals(2, grid.getAdapter().getCount());
        // getView is called directly with a null convertView, so the cell for position 0 is built
        // fresh.
        View cell = grid.getAdapter().getView(0, null, grid);
        assertEquals(View.INVISIBLE, saved.findViewById(R.id.layout_nopictures).getVisibility());
        // The adapter gives each cell's image its position as id.
        ImageView image = (ImageView) ((ViewGroup) cell).getChildAt(0);
        // The image may load after getView returns, so the test waits before clicking it.
        TestWait.until(() -> image.getDrawable() != null);
        image.performClick();
        Intent preview = shadowOf(saved).getNextStartedActivity();
        assertEquals(GreetingCard_PreviewImage.class.getName(), preview.getComponent().getClassName());
        // The preview receives the cell file's absolute path, not a content URI.
        assertEquals(newest.getAbsolutePath(), preview.getStringExtra("image_uri1"));
    }

    @Test
    public void emptyFolderShowsNoPictures() {
        GreetingCard_SavedCake saved = Robolectric.buildActivity(GreetingCard_SavedCake.class).setup().get();
        // Nothing has been written in this test, so the grid is empty and the no-pictures layout
        // is visible.
        assertEquals(0, ((GridView) saved.findViewById(R.id.gridView_savedcakes)).getAdapter().getCount());
        assertEquals(View.VISIBLE, saved.findViewById(R.id.layout_nopictures).getVisibility());
    }

    @Test
    public void previewSharesToChooserAndApps() throws Exception {
        File card = savedCard("DiwaliGreeetingCard_1000.png");
        GreetingCard_PreviewImage preview = preview(card.getAbsolutePath());
        assertNotNull(((ImageView) preview.findViewById(R.id.imageView_preview)).getDrawable());
        preview.findViewById(R.id.imageView_share).performClick();
        Intent chooser = shadowOf(preview).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The share intent inside the chooser carries a file scheme Uri of the card.
        assertEquals(Uri.fromFile(card), share.getParcelableExtra(Intent.EXTRA_STREAM));

        preview.findViewById(R.id.whatsapp).performClick();
        // Before checkActivities(true), Robolectric starts any intent, so the WhatsApp package can
        // be seen. After it, unresolved intents throw, and each app button shows its toast
        // instead.
        assertEquals("com.whatsapp", shadowOf(preview).getNextStartedActivity().getPackage());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        preview.findViewById(R.id.facebook).performClick();
        assertEquals("Facebook doesn't installed", ShadowToast.getTextOfLatestToast());
        preview.findViewById(R.id.insta).performClick();
        assertEquals("Instagram doesn't installed", ShadowToast.getTextOfLatestToast());
        preview.findViewById(R.id.whatsapp).performClick();
        assertEquals("WhatsApp doesn't installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteAsksThenRemovesAndTheGridShrinks() throws Exception {
        savedCard("DiwaliGreeetingCard_1000.png");
        File card = savedCard("DiwaliGreeetingCard_2000.png");
        ActivityController<GreetingCard_SavedCake> gallery = Robolectric.buildActivity(GreetingCard_SavedCake.class).setup();
        GreetingCard_PreviewImage preview = preview(card.getAbsolutePath());
        // The gallery is paused and stopped while the preview deletes the file, then restarted, so
        // the final count reflects what it shows on return.
        gallery.pause().stop();

        preview.findViewById(R.id.imageView_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The negative button cancels, so the file is still there.
        assertTrue(card.exists());
        preview.findViewById(R.id.imageView_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button's work is posted, so the looper is idled before the file and the
        // toast are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(card.exists());
        assertEquals("Deleted Successfully", ShadowToast.getTextOfLatestToast());

        gallery.restart().resume();
        // One of the two files remains.
        assertEquals(1, ((GridView) gallery.get().findViewById(R.id.gridView_savedcakes)).getAdapter().getCount());
    }

    @Test
    public void homeGoesToTheStartScreenAndAnEmptyPathCloses() throws Exception {
        GreetingCard_PreviewImage preview = preview(savedCard("DiwaliGreeetingCard_1000.png").getAbsolutePath());
        preview.findViewById(R.id.btn_home).performClick();
        Intent home = shadowOf(preview).getNextStartedActivity();
        assertEquals(PELStartActivity.class.getName(), home.getComponent().getClassName());
        // Home clears the task so that the start screen is the only screen left, and the preview
        // finishes.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        assertTrue(preview.isFinishing());

        // An empty path shows the error toast and closes the preview at once.
        GreetingCard_PreviewImage empty = preview("");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.greetingcard_error11), ShadowToast.getTextOfLatestToast());
        assertTrue(empty.isFinishing());
    }
}
