/*
 * Checks the template data that the start screen seeds into CardStore on first run, and the
 * template grid that reads it. Seeding tests open the start screen through
 * StartFlowTest.startScreen, then read text stickers and stickers back from the store; the
 * screen-size qualifiers in @Config set the width used to scale the copied positions. Grid tests
 * go from the start screen to template selection and use TestWait until the grid's adapter and
 * thumbnails are loaded.
 */
package photoeditor.lab.Newyeardpmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;

import photoeditor.lab.Newyeardpmaker.activities.GreetingCard_EditorCard;
import photoeditor.lab.Newyeardpmaker.activities.GreetingCard_TemplateSelection;
import photoeditor.lab.Newyeardpmaker.adapters.ThumbnailAdapter;
import photoeditor.lab.Newyeardpmaker.editor.sticker.model.StickerItem;
import photoeditor.lab.Newyeardpmaker.extra.CardStore;
import photoeditor.lab.Newyeardpmaker.extra.TemplateInfo;
import photoeditor.lab.Newyeardpmaker.pelclass.PELStartActivity;
import photoeditor.lab.Newyeardpmaker.stickerhelper.textsticker.TextStickerItem;

/**
 * First-run seeding of the template store and the template grid.
 */
@RunWith(RobolectricTestRunner.class)
public class TemplateStoreTest {
    /**
     * Tolerance for float positions and widths, which pass through a division when they are
     * scaled.
     */
    private static final float DELTA = 0.01f;

    private static CardStore store() {
        // Opened on the test application, the context that the activities under test also run in.
        return CardStore.getInstance(RuntimeEnvironment.getApplication());
    }

    /** The text rows of a template: the bundled ones first, then their scaled copies. */
    private static ArrayList<TextStickerItem> seededTexts(int templateId) {
        StartFlowTest.startScreen();
        ArrayList<TextStickerItem> texts = store().loadTextStickers(templateId);
        // Template 1 must hold six rows, three bundled and three copies, so row i pairs with row i
        // + 3, e.g. 1 with 4.
        assertEquals(6, texts.size());
        return texts;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void firstRunCopiesStickersAndTextsScaledToTheScreen() {
        ArrayList<TextStickerItem> texts = seededTexts(1);
        TextStickerItem original = texts.get(1);
        TextStickerItem copy = texts.get(4);
        assertEquals("Enter Name Here", copy.getText());
        assertEquals(original.getFontName(), copy.getFontName());
        assertEquals(original.getTextColor(), copy.getTextColor());
        assertEquals(original.getShadowProg(), copy.getShadowProg());
        assertEquals(original.getBgAlpha(), copy.getBgAlpha());
        assertEquals(original.getOrder(), copy.getOrder());
        // A 9:16 screen scales by 360/1080 with no shift.
        assertEquals(original.getPosX() / 3, copy.getPosX(), DELTA);
        assertEquals(original.getPosY() / 3, copy.getPosY(), DELTA);
        // The copy's width is checked as a fixed 266 at 360dp rather than against the original's
        // width.
        assertEquals(266, copy.getWidth(), DELTA);

        ArrayList<StickerItem> stickers = store().loadComponents(2, "STICKER");
        // Template 2 has two bundled stickers and two copies, so row 0 pairs with row 2.
        assertEquals(4, stickers.size());
        StickerItem sticker = stickers.get(0);
        StickerItem stickerCopy = stickers.get(2);
        assertEquals("sticker_1", stickerCopy.getResId());
        // The copy names the bundled resource sticker_1 and has an empty file path.
        assertEquals("", stickerCopy.getStickerPath());
        assertEquals(sticker.getOrder(), stickerCopy.getOrder());
        assertEquals(sticker.getOpacity(), stickerCopy.getOpacity());
        assertEquals(sticker.getPosX() / 3, stickerCopy.getPosX(), DELTA);
        assertEquals(66, stickerCopy.getWidth(), DELTA);

        // Template 10 is seeded as well, with its own default text in row 3.
        assertEquals("Enter Holi Text", store().loadTextStickers(10).get(3).getText());
    }

    @Test
    public void upgradeRebuildsBothSetsOfTables() {
        CardStore store = store();
        // Calling onUpgrade from version 1 to 2 directly is expected to rebuild the template and
        // second text sticker tables, leaving both empty.
        store.onUpgrade(store.getWritableDatabase(), 1, 2);
        assertTrue(store.loadAllTemplates().isEmpty());
        assertTrue(store.loadSecondTextStickers(1).isEmpty());
    }

    @Test
    public void savedTemplateModeLeavesAMissingFileBlank() {
        TemplateInfo missing = new TemplateInfo();
        // A file Uri that points nowhere; in MY_TEMP mode the row is expected to show a
        // BitmapDrawable with no bitmap instead of failing.
        missing.setImageUrl("file:///nowhere/template.bin");
        ThumbnailAdapter adapter = new ThumbnailAdapter(RuntimeEnvironment.getApplication(), Collections.singletonList(missing), "MY_TEMP", null);
        View row = adapter.getView(0, null, new FrameLayout(RuntimeEnvironment.getApplication()));
        assertNull(((BitmapDrawable) ((ImageView) row.findViewById(R.id.imageView_thumbnailItem)).getDrawable()).getBitmap());
    }

    @Test
    public void secondStartDoesNotSeedAgain() {
        StartFlowTest.startScreen();
        StartFlowTest.startScreen();
        // Opening the start screen twice must leave the counts of a single run, six texts and two
        // stickers for template 1.
        assertEquals(6, store().loadTextStickers(1).size());
        assertEquals(2, store().loadComponents(1, "STICKER").size());
    }

    @Test
    @Config(qualifiers = "w400dp-h640dp")
    public void widerScreensMoveTextsUp() {
        ArrayList<TextStickerItem> texts = seededTexts(1);
        // At 400dp the scale is 400/1080 plus a 50 shift up; e.g. an original y of 1080 ends at
        // 400 - 50 = 350.
        assertEquals(texts.get(0).getPosY() * 400 / 1080 - 50, texts.get(3).getPosY(), DELTA);
    }

    @Test
    @Config(qualifiers = "w320dp-h640dp")
    public void narrowerScreensMoveTextsUp() {
        ArrayList<TextStickerItem> texts = seededTexts(1);
        // At 320dp the same 50 shift applies, so a narrower and a wider screen both get it, unlike
        // 360dp; an original y of 1080 ends at 270.
        assertEquals(texts.get(0).getPosY() * 320 / 1080 - 50, texts.get(3).getPosY(), DELTA);
    }

    private static GridView templateGrid(GreetingCard_TemplateSelection selection) {
        ViewPager pager = selection.findViewById(R.id.myviewPager);
        // A single page is expected, and its grid is only available later, so the wait polls until
        // the grid view exists and has an adapter.
        assertEquals(1, pager.getAdapter().getCount());
        TestWait.until(() -> {
            GridView grid = selection.findViewById(R.id.gridview_template);
            return grid != null && grid.getAdapter() != null;
        });
        return selection.findViewById(R.id.gridview_template);
    }

    @Test
    public void gridShowsTenBirthdayTemplatesAndOpensTheEditor() throws Exception {
        PELStartActivity start = StartFlowTest.startScreen();
        start.findViewById(R.id.start_start).performClick();
        GreetingCard_TemplateSelection selection = StartFlowTest.nextActivity(start);
        GridView grid = templateGrid(selection);
        assertEquals(10, grid.getAdapter().getCount());
        // getView for position 3 starts its thumbnail load; the wait runs the looper until the
        // drawable is set.
        ImageView thumbnail = grid.getAdapter().getView(3, null, grid).findViewById(R.id.imageView_thumbnailItem);
        TestWait.until(() -> thumbnail.getDrawable() != null);

        grid.performItemClick(grid.getChildAt(0), 3, 3);
        // The editor is started for a result, with the tapped position 3 and template type
        // BIRTHDAY_TEMP as extras.
        Intent editor = shadowOf(selection).getNextStartedActivityForResult().intent;
        assertEquals(GreetingCard_EditorCard.class.getName(), editor.getComponent().getClassName());
        assertEquals(3, editor.getIntExtra("position", -1));
        assertEquals("BIRTHDAY_TEMP", editor.getStringExtra("Temp_Type"));
    }

    @Test
    public void storedInAppTempFalseBlocksTheTap() {
        StartFlowTest.startScreen();
        // isInAppTemp stored as false after seeding is expected to make a template tap start
        // nothing; commit writes at once, so the new selection screen reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("MY_PREFS_NAME", 0).edit().putBoolean("isInAppTemp", false).commit();
        GreetingCard_TemplateSelection selection = Robolectric.buildActivity(GreetingCard_TemplateSelection.class).setup().get();
        GridView grid = templateGrid(selection);
        grid.performItemClick(null, 0, 0);
        assertNull(shadowOf(selection).getNextStartedActivity());
    }
}
