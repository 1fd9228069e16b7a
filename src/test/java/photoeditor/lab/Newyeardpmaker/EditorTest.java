/*
 * Robolectric tests that drive the card editor activity through its UI on a 360x640dp screen with
 * native graphics. openEditor launches the editor on a template position and blocks until the
 * static sticker container holds the expected number of views. Tests then act on that static
 * container, on the editor's static canvas and save fields, and on dialogs found through
 * ShadowDialog. Synthetic down/up pairs sent to the container select the item under the point
 * before an editor button acts on the selection.
 */
package photoeditor.lab.Newyeardpmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;

import photoeditor.lab.Newyeardpmaker.activities.GreetingCard_EditorCard;
import photoeditor.lab.Newyeardpmaker.activities.GreetingCard_PreviewImage;
import photoeditor.lab.Newyeardpmaker.activities.GreetingCard_Quotes;
import photoeditor.lab.Newyeardpmaker.activities.GreetingCard_SavedCake;
import photoeditor.lab.Newyeardpmaker.sticker.core.view.StickerView;
import photoeditor.lab.Newyeardpmaker.stickerhelper.textsticker.TextStickerItem;
import photoeditor.lab.Newyeardpmaker.stickerhelper.textsticker.TextStickerView;
import uz.shift.colorpicker.LineColorPicker;

/**
 * The card editor, opened from the template grid as a user would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {

    /** Seeds the store, opens the editor on the grid position and waits for the card's items. */
    static GreetingCard_EditorCard openEditor(int position, int items) {
        // Runs before the editor is built, so whatever the start screen prepares is in place when
        // the editor loads the template.
        StartFlowTest.startScreen();
        // position picks the template; the tests below use 0 and 3. The other two extras are fixed
        // for every test.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GreetingCard_EditorCard.class)
                .putExtra("position", position).putExtra("loadUserFrame", false).putExtra("Temp_Type", "BIRTHDAY_TEMP");
        GreetingCard_EditorCard editor = Robolectric.buildActivity(GreetingCard_EditorCard.class, intent).setup().get();
        // Polls because the items may appear after setup returns. items is the number of texts
        // plus stickers in the chosen template.
        TestWait.until(() -> GreetingCard_EditorCard.stickerContainer.getChildCount() == items);
        return editor;
    }

    private static RelativeLayout container() {
        return GreetingCard_EditorCard.stickerContainer;
    }

    /**
     * Down and up share one timestamp and one point. They are dispatched straight to the view, so
     * the coordinates are in that view's own space.
     */
    private static void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static TextStickerView textView(int index) {
        // Children are in item order, so the index is a stacking position. The cast fails if that
        // slot holds a sticker.
        return (TextStickerView) container().getChildAt(index);
    }

    @Test
    public void templateOpensWithItsTextsAndStickersScaled() {
        GreetingCard_EditorCard editor = openEditor(3, 5);
        // Views are stacked by item order: three texts, then the template's two stickers.
        assertEquals("Enter Name Here", textView(1).getTextInfo().getText());
        // The expected x is 140/3, about 46.67, which is not a round template value. The 0.01
        // tolerance absorbs float rounding.
        assertEquals(140f / 3, textView(1).getTextInfo().getPosX(), 0.01f);
        StickerView sticker = (StickerView) container().getChildAt(3);
        assertEquals("sticker_1", sticker.getComponentInfo().getResId());
        assertEquals(20f, sticker.getComponentInfo().getPosX(), 0.01f);
        assertTrue(container().getChildAt(4) instanceof StickerView);
        assertTrue(editor.findViewById(R.id.imageView_card).getVisibility() == View.VISIBLE);
        assertTrue(GreetingCard_EditorCard.canvasWidth > 0);
    }

    @Test
    public void helpShowsOnFirstOpenOnly() {
        openEditor(0, 4);
        // The help dialog is told apart from other dialogs shown at startup by its checkbox.
        Dialog help = ShadowDialog.getShownDialogs().stream().filter(dialog -> dialog.findViewById(R.id.checkBox_help) != null).findFirst().get();
        assertTrue(help.isShowing());
        help.findViewById(R.id.checkBox_help).performClick();
        help.findViewById(R.id.btn_help_ok).performClick();
        assertFalse(help.isShowing());
        // Clears the dialog record so that only the second editor's dialogs are checked, after the
        // box was ticked and OK pressed on the first.
        ShadowDialog.reset();
        Robolectric.buildActivity(GreetingCard_EditorCard.class).setup();
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(dialog -> dialog.findViewById(R.id.checkBox_help) != null));
    }

    @Test
    public void nudgesMoveTheSelectedStickerAndTheCard() {
        GreetingCard_EditorCard editor = openEditor(0, 4);
        StickerView sticker = (StickerView) container().getChildAt(3);
        float x = sticker.getComponentInfo().getPosX();
        float y = sticker.getComponentInfo().getPosY();
        // A touch two pixels inside the sticker's stored corner selects it.
        touch(container(), x + 2, y + 2);
        editor.findViewById(R.id.btn_sticker_right).performClick();
        editor.findViewById(R.id.btn_sticker_down).performClick();
        editor.findViewById(R.id.btn_sticker_down).performClick();
        // One right press added 5 and two down presses added 10, so each nudge moves the sticker 5
        // pixels.
        assertEquals(x + 5, sticker.getComponentInfo().getPosX(), 0.01f);
        assertEquals(y + 10, sticker.getComponentInfo().getPosY(), 0.01f);

        View card = editor.findViewById(R.id.layout_card);
        editor.findViewById(R.id.btn_card_left).performClick();
        editor.findViewById(R.id.btn_card_up).performClick();
        // The card buttons move the layout's translation, not the items. One left press and one up
        // press give -5 each.
        assertEquals(-5f, card.getTranslationX(), 0.01f);
        assertEquals(-5f, card.getTranslationY(), 0.01f);
    }

    @Test
    public void colourLineDialogAndFontsRestyleTheSelection() {
        GreetingCard_EditorCard editor = openEditor(0, 4);
        StickerView sticker = (StickerView) container().getChildAt(3);
        touch(container(), sticker.getComponentInfo().getPosX() + 2, sticker.getComponentInfo().getPosY() + 2);
        editor.findViewById(R.id.btn_colorline).performClick();
        LineColorPicker line = editor.findViewById(R.id.colorLine);
        // The picker has no width until it is laid out, so the test waits before touching near its
        // right end.
        TestWait.until(() -> line.getWidth() > 0);
        touch(line, line.getWidth() - 1, 1);
        assertEquals(line.getColor(), sticker.getComponentInfo().getColor());
        // Guards against both values being 0, which would let the equality above pass with no
        // colour picked.
        assertNotEquals(0, line.getColor());

        TextStickerItem name = textView(1).getTextInfo();
        // Selecting the name text moves the selection off the sticker, so the colour dialog and
        // the font list act on the text.
        touch(container(), name.getPosX() + 2, name.getPosY() + 2);
        editor.findViewById(R.id.btn_color).performClick();
        AlertDialog colors = (AlertDialog) ShadowDialog.getLatestDialog();
        colors.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the main looper so that work posted by the OK click runs before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog opens on the template's text colour, white, and OK gives it to the name.
        assertEquals(-1, name.getTextColor());

        editor.findViewById(R.id.btn_fonts).performClick();
        ListView fonts = editor.findViewById(R.id.list_fonts);
        // The list has four fonts. Clicking position 2 must store exactly that adapter item as the
        // font name.
        assertEquals(4, fonts.getAdapter().getCount());
        fonts.performItemClick(null, 2, 2);
        assertEquals(fonts.getAdapter().getItem(2), name.getFontName());
    }

    @Test
    public void stickerAndCardStripsAddAStickerAndSwitchTheCard() {
        GreetingCard_EditorCard editor = openEditor(0, 4);
        editor.findViewById(R.id.btn_stickers).performClick();
        RecyclerView stickers = editor.findViewById(R.id.recycler_stickers);
        TestWait.until(() -> stickers.getChildCount() > 0);
        // Tapping the second strip cell adds a fifth view at index 4, carrying that cell's asset
        // path.
        stickers.getChildAt(1).findViewById(R.id.imageView_recycleitem2).performClick();
        StickerView added = (StickerView) container().getChildAt(4);
        assertEquals("stickers/sticker_2.png", added.getComponentInfo().getStickerPath());

        editor.findViewById(R.id.btn_cards).performClick();
        RecyclerView cards = editor.findViewById(R.id.recycler_cards);
        TestWait.until(() -> cards.getChildCount() > 1);
        // The count of five alone would also match the old card plus the added sticker. The wait
        // therefore also checks the resource of the last sticker.
        cards.getChildAt(1).findViewById(R.id.imageView_recycleitem2).performClick();
        // card_2's template has two stickers, so five items replace the four.
        TestWait.until(() -> container().getChildCount() == 5 && container().getChildAt(4) instanceof StickerView
                && "sticker_2".equals(((StickerView) container().getChildAt(4)).getComponentInfo().getResId()));
    }

    @Test
    public void quoteAndTimeBecomeNewTexts() throws Exception {
        GreetingCard_EditorCard editor = openEditor(0, 4);
        editor.findViewById(R.id.btn_quotes).performClick();
        // The request is read before nextActivity takes it off the queue, because receiveResult
        // needs it to route the result.
        Intent request = shadowOf(editor).peekNextStartedActivityForResult().intent;
        GreetingCard_Quotes quotes = StartFlowTest.nextActivity(editor);
        ListView list = quotes.findViewById(R.id.quotesList);
        // Taps quote 17. Robolectric does not deliver results between activities by itself, so the
        // quote screen's code and intent are passed back by hand.
        list.performItemClick(null, 17, 17);
        shadowOf(editor).receiveResult(request, shadowOf(quotes).getResultCode(), shadowOf(quotes).getResultIntent());
        // The quote becomes a fifth view at index 4, in the white text colour the quote screen
        // returns.
        assertEquals(5, container().getChildCount());
        TextStickerItem quote = textView(4).getTextInfo();
        assertEquals("Hey dear, Holi is Here, Pinch of Red and a pinch of green, Joyful colors all are seen, With love and with happiness..", quote.getText());
        assertEquals(-1, quote.getTextColor());

        // 13:05 on the picker is shown as 1:05 PM and adds another text, giving six views. The
        // static editing flag is false afterwards.
        assertEquals("1:05 PM", pickTime(editor, 13, 5));
        assertEquals(6, container().getChildCount());
        assertFalse(GreetingCard_EditorCard.timeEditing);
    }

    private static String pickTime(GreetingCard_EditorCard editor, int hour, int minute) {
        editor.findViewById(R.id.btn_time).performClick();
        // The latest dialog is the picker, and its time is set directly rather than through its
        // wheels.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Each placed time is the last child, so its index is the count minus one.
        return textView(container().getChildCount() - 1).getTextInfo().getText();
    }

    @Test
    public void timeUsesTheTwelveHourClock() {
        GreetingCard_EditorCard editor = openEditor(0, 4);
        // These are the edges of the 12-hour conversion: hour 0 shows as 12 AM, hour 11 stays AM,
        // and hour 12 shows as 12 PM.
        assertEquals("12:07 AM", pickTime(editor, 0, 7));
        assertEquals("11:59 AM", pickTime(editor, 11, 59));
        assertEquals("12:30 PM", pickTime(editor, 12, 30));
    }

    /** Saves in the chosen format and returns the file that the preview opened with (card_4's template). */
    private static File save(GreetingCard_EditorCard editor, int button) throws Exception {
        editor.findViewById(R.id.btn_save).performClick();
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        choice.getButton(button).performClick();
        // Saving finishes later, so the test waits until the preview has been started.
        TestWait.until(() -> shadowOf(editor).peekNextStartedActivity() != null);
        // Read only after the preview has started, when the static path names the new file.
        File file = new File(GreetingCard_EditorCard.savedImagePath);
        GreetingCard_PreviewImage preview = StartFlowTest.nextActivity(editor);
        assertEquals(file.getPath(), preview.getIntent().getStringExtra("image_uri1"));
        assertNotNull(((ImageView) preview.findViewById(R.id.imageView_preview)).getDrawable());
        Bitmap saved;
        try (FileInputStream in = new FileInputStream(file)) {
            saved = BitmapFactory.decodeStream(in);
        }
        // The file must decode to finalBitmap's size, so the composed bitmap is written without
        // resizing.
        assertEquals(GreetingCard_EditorCard.finalBitmap.getWidth(), saved.getWidth());
        assertEquals(GreetingCard_EditorCard.finalBitmap.getHeight(), saved.getHeight());
        // The card's colour, with the template's yellow sticker drawn over it at its place.
        assertNear(0x2E7D32, saved.getPixel(5, saved.getHeight() / 2));
        assertNear(0xFFD600, saved.getPixel(53, 53));
        return file;
    }

    /** Each channel within what JPEG's compression may change. */
    private static void assertNear(int rgb, int pixel) {
        // Checks the blue, green and red bytes with shifts 0, 8 and 16, and ignores alpha. Against
        // 0x2E7D32, a pixel 0xFF307A30 differs by 2 in red, 3 in green and 2 in blue, so it
        // passes.
        for (int shift = 0; shift < 24; shift += 8) {
            assertTrue(Integer.toHexString(pixel), Math.abs(((rgb >> shift) & 0xFF) - ((pixel >> shift) & 0xFF)) <= 8);
        }
    }

    @Test
    public void saveWithoutAStorageFolderClosesItsDialogAndSaysSo() throws Exception {
        GreetingCard_EditorCard editor = openEditor(0, 4);
        // A plain file named storage is created and external storage is pointed at a path beneath
        // it, so no folder can be made there.
        File notAFolder = new File(editor.getCacheDir(), "storage");
        assertTrue(notAFolder.createNewFile());
        ShadowEnvironment.setExternalStorageDirectory(new File(notAFolder, "sdcard").toPath());
        editor.findViewById(R.id.btn_save).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The latest dialog is now the progress dialog shown by the confirmed save.
        Dialog progress = ShadowDialog.getLatestDialog();
        TestWait.until(() -> !progress.isShowing());
        assertEquals(editor.getString(R.string.greetingcard_error11), ShadowToast.getTextOfLatestToast());
        // No activity was started, so a failed save does not open the preview.
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    @Test
    public void savesPngAndJpegThatMyCreationLists() throws Exception {
        GreetingCard_EditorCard editor = openEditor(3, 5);
        // The positive button saves a PNG and the negative button a JPEG.
        assertTrue(save(editor, DialogInterface.BUTTON_POSITIVE).getName().endsWith(".png"));
        // Puts at least two milliseconds between the two saves.
        Thread.sleep(2);
        assertTrue(save(editor, DialogInterface.BUTTON_NEGATIVE).getName().endsWith(".jpg"));
        // save took both previews off the queue, so any further start would show up here.
        assertNull(shadowOf(editor).getNextStartedActivity());

        GreetingCard_SavedCake saved = Robolectric.buildActivity(GreetingCard_SavedCake.class).setup().get();
        assertEquals(2, ((GridView) saved.findViewById(R.id.gridView_savedcakes)).getAdapter().getCount());
    }
}
