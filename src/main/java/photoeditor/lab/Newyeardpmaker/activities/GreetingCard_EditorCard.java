/*
 * Runs the card editor screen. onCreate sizes the card to the screen, loads the template list for
 * the intent's category, wires every tool and posts the load of the chosen template. Texts and
 * stickers are TextStickerView and StickerView children of stickerContainer. Their touch-down
 * callbacks and all the tools share the single selectedView. The static canvasWidth and
 * canvasHeight start at the screen size and become the fitted background's size in processBitmap;
 * new items are placed and moved within them. Saving renders the background plus every child into
 * finalBitmap, then a worker thread writes it and the progress dialog's dismissal opens the
 * preview or shows an error.
 */
package photoeditor.lab.Newyeardpmaker.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import photoeditor.lab.Newyeardpmaker.R;
import photoeditor.lab.Newyeardpmaker.adapters.AssetAdapter;
import photoeditor.lab.Newyeardpmaker.adapters.DrawableAdapter;
import photoeditor.lab.Newyeardpmaker.adapters.FontAdapter;
import photoeditor.lab.Newyeardpmaker.d.BitmapUtils;
import photoeditor.lab.Newyeardpmaker.editor.sticker.model.StickerItem;
import photoeditor.lab.Newyeardpmaker.extra.CardStore;
import photoeditor.lab.Newyeardpmaker.extra.GreetingCardHelper;
import photoeditor.lab.Newyeardpmaker.extra.ShowImageTask;
import photoeditor.lab.Newyeardpmaker.extra.TemplateInfo;
import photoeditor.lab.Newyeardpmaker.sticker.core.view.StickerView;
import photoeditor.lab.Newyeardpmaker.stickerhelper.textsticker.TextStickerItem;
import photoeditor.lab.Newyeardpmaker.stickerhelper.textsticker.TextStickerView;
import uz.shift.colorpicker.LineColorPicker;
import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Card editor: shows the template at the "position" extra with its texts and stickers, lets the
 * user move, colour and restyle them, add quotes, a time, stickers or another card, and saves the
 * result as PNG or JPEG.
 */
public class GreetingCard_EditorCard extends Activity implements TextStickerView.TouchEventListener, StickerView.TouchEventListener {
    /**
     * Request code for the quotes screen. onActivityResult turns a result into a text only when
     * this code returns with RESULT_OK and data.
     */
    static final int REQUEST_QUOTES = 102;
    /**
     * Pixels moved by one tap on a nudge button.
     */
    static final float NUDGE_STEP = 5.0f;

    /**
     * Replaced in onCreate by the templates of the intent's category. Being static, the list stays
     * after the activity ends until the next onCreate replaces it.
     */
    public static ArrayList<TemplateInfo> templateList = new ArrayList<>();
    /**
     * Parent of every text and sticker view. renderCard draws its children in child order, so the
     * last one added is drawn on top.
     */
    public static RelativeLayout stickerContainer;
    /**
     * The size that items are laid out in. StickerView copies it through setCanvasSize when added,
     * so a later change does not reach views already on the card.
     */
    public static int canvasWidth;
    public static int canvasHeight;
    public static int stickerFontSize = 20;
    /**
     * Set by showSaveDialog from renderCard and written out by the save; each new save dialog
     * replaces it.
     */
    public static Bitmap finalBitmap;
    public static String savedImagePath = "";
    /**
     * Reset to false at each save. The progress dialog's dismiss listener opens the preview only
     * if it is true at that moment.
     */
    public static boolean imageSaved;
    public static String templateThumbnailUrl;
    public static int templateTypeIndex;
    public static boolean timeEditing;

    ProgressDialog loadingDialog;
    int templateId;
    String templateTitle;
    String sourcePath;
    String templateCategory;
    String templateText;
    String backgroundName;
    int templateIndex;
    int templateType;
    HashMap<Integer, Object> stickerMap = new HashMap<>();
    String nameText;
    String diwaliText;
    String yourNameText;
    String fromText;
    String textFont;
    int textShadow;
    int textColor = Color.BLACK;
    int textStrokeColor;
    int textAlpha = 100;
    float textX;
    float textY;
    float textRotation;
    float textScale;
    /**
     * Handed with stickerFontSize to each new StickerView, which uses it only to draw a sticker's
     * name when its picture failed to load.
     */
    Typeface stickerFont = Typeface.DEFAULT;
    int loadedCount;
    boolean allLoaded;
    View offsetView;
    int screenOffsetY;
    boolean saveResult;
    boolean pickingTime;

    ImageView cardImage;
    FrameLayout cardLayout;
    /**
     * The one text or sticker that the move, colour and font tools act on. While it is null those
     * tools do nothing.
     */
    View selectedView;
    SharedPreferences prefs;
    String[] fonts;
    FontAdapter fontAdapter;
    /**
     * Filled in setupControls. setPanelButton hides all of them before showing one, so at most one
     * panel is open.
     */
    View[] panels;
    /**
     * Screen size in pixels. The card layout keeps this size and is scaled down, not resized, to
     * fit its area, so item coordinates stay in screen scale.
     */
    int fitWidth;
    int fitHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.greetingscard_editor);
        prefs = getSharedPreferences("MY_PREFS_NAME", MODE_PRIVATE);

        // The card is fitted into the screen's size, the space the items' scaled positions were
        // made for, and then shown shrunk to fit the area between the tools.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        fitWidth = metrics.widthPixels;
        fitHeight = metrics.heightPixels;
        canvasWidth = fitWidth;
        canvasHeight = fitHeight;

        cardLayout = (FrameLayout) findViewById(R.id.layout_card);
        cardLayout.setLayoutParams(new FrameLayout.LayoutParams(fitWidth, fitHeight, Gravity.CENTER));
        findViewById(R.id.layout_cardarea).addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            public void onLayoutChange(View area, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The scale keeps the aspect ratio: for a 1080x1500 area and a 1080x2340 screen it
                // is min(1.0, 0.641) = 0.641. The listener runs on every layout change, so the
                // card is rescaled whenever the area's size changes.
                float scale = Math.min((float) area.getWidth() / fitWidth, (float) area.getHeight() / fitHeight);
                cardLayout.setScaleX(scale);
                cardLayout.setScaleY(scale);
            }
        });
        cardImage = (ImageView) findViewById(R.id.imageView_card);
        stickerContainer = (RelativeLayout) findViewById(R.id.layout_stickers);
        offsetView = cardLayout;
        // Posted so that it runs on the main thread after onCreate returns, not during it.
        new Handler().post(new ScreenOffsetRunnable(this));

        // The list is read in the grid's category and order, so the grid position picks the same
        // template here.
        String tempType = getIntent().getStringExtra("Temp_Type");
        CardStore store = CardStore.getInstance(this);
        // Temp_Type minus its "_TEMP" suffix names the category, e.g. "BIRTHDAY_TEMP" gives
        // "BIRTHDAY"; with no extra it falls back to "BIRTHDAY". The store is closed as soon as
        // the list is read.
        templateList = store.loadTemplates(tempType == null ? "BIRTHDAY" : tempType.replace("_TEMP", ""));
        store.close();

        setupControls();
        // The intent's position, 0 if absent, picks the template. Posting it makes the load run
        // after setupControls and the rest of onCreate.
        new Handler().post(new StickerTaskRunnable(this, getIntent().getIntExtra("position", 0)));
        // The help dialog shows on every start until the preference helpdialog holds "yes"; its
        // checkbox listener is handed prefs.
        if (!prefs.getString("helpdialog", "").equals("yes")) {
            showHelpDialog();
        }
    }

    private void setupControls() {
        findViewById(R.id.imageButton_back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                showSaveDialog();
            }
        });

        final View movePanel = findViewById(R.id.panel_move);
        final View colorPanel = findViewById(R.id.panel_color);
        final ListView fontList = (ListView) findViewById(R.id.list_fonts);
        final RecyclerView stickerList = (RecyclerView) findViewById(R.id.recycler_stickers);
        final RecyclerView cardList = (RecyclerView) findViewById(R.id.recycler_cards);
        panels = new View[]{movePanel, colorPanel, fontList, stickerList, cardList};
        // Touches and taps on the tool panels stop there and never reach the card below.
        findViewById(R.id.layout_panels).setOnTouchListener(new TouchConsumer(this));
        movePanel.setOnClickListener(new BlankClickListener(this));
        colorPanel.setOnClickListener(new NoOpClickListener(this));

        findViewById(R.id.btn_sticker_left).setOnClickListener(new DecXClickListener(this));
        findViewById(R.id.btn_sticker_right).setOnClickListener(new IncrXClickListener(this));
        findViewById(R.id.btn_sticker_up).setOnClickListener(new DecYClickListener(this));
        findViewById(R.id.btn_sticker_down).setOnClickListener(new IncrYClickListener(this));
        findViewById(R.id.btn_card_left).setOnClickListener(new DecXCardClickListener(this));
        findViewById(R.id.btn_card_right).setOnClickListener(new IncrXCardClickListener(this));
        findViewById(R.id.btn_card_up).setOnClickListener(new DecYCardClickListener(this));
        findViewById(R.id.btn_card_down).setOnClickListener(new IncrYCardClickListener(this));

        LineColorPicker colorLine = (LineColorPicker) findViewById(R.id.colorLine);
        // Nine quick colours. The orange is built from RGB because Color has no constant for it.
        colorLine.setColors(new int[]{Color.BLACK, Color.WHITE, Color.RED, Color.rgb(255, 152, 0),
                Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA});
        colorLine.setOnColorChangedListener(new ColorPickListener(this));
        findViewById(R.id.btn_color).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Both colour dialogs open at textColor, not at the selected item's current
                // colour.
                new AmbilWarnaDialog(GreetingCard_EditorCard.this, textColor, new ColorSelectListener(GreetingCard_EditorCard.this)).show();
            }
        });
        findViewById(R.id.btn_more_colors).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                new AmbilWarnaDialog(GreetingCard_EditorCard.this, textColor, new ColorChangeListener(GreetingCard_EditorCard.this)).show();
            }
        });

        // Fonts are the .ttf and .otf files at the asset root. Each list index matches fonts[],
        // which the click handler relies on.
        fonts = listAssets("", ".ttf", ".otf");
        fontAdapter = new FontAdapter(this, fonts);
        fontList.setAdapter(fontAdapter);
        fontList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                fontAdapter.setSelectedPosition(position);
                // Only a selected text takes the font. With a sticker selected, or nothing
                // selected, just the list highlight changes.
                if (selectedView instanceof TextStickerView) {
                    TextStickerView textView = (TextStickerView) selectedView;
                    textView.getTextInfo().setFontName(fonts[position]);
                    // The font name is changed on the item, and passing the item back through
                    // setTextInfo is how the view is told of the change.
                    textView.setTextInfo(textView.getTextInfo(), false);
                }
            }
        });

        ArrayList<String> stickers = new ArrayList<>();
        // The asset listing gives bare names, so the folder is prefixed to form the path
        // StickerView opens from assets, e.g. "star.png" becomes "stickers/star.png".
        for (String name : listAssets("stickers", ".png")) {
            stickers.add("stickers/" + name);
        }
        AssetAdapter assetAdapter = new AssetAdapter(this, stickers);
        assetAdapter.setOnAssetClickListener(new AssetAdapter.OnAssetClickListener() {
            public void onAssetClick(int position, String assetPath) {
                addSticker(assetPath);
            }
        });
        stickerList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        stickerList.setAdapter(assetAdapter);

        DrawableAdapter drawableAdapter = new DrawableAdapter(this, GreetingCardHelper.cardIds);
        drawableAdapter.setOnImageClickListener(new DrawableAdapter.OnImageClickListener() {
            public void onImageClick(int position, int drawableId) {
                new Handler().post(new TaskRunnable(GreetingCard_EditorCard.this, position));
            }
        });
        cardList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        cardList.setAdapter(drawableAdapter);

        setPanelButton(R.id.btn_move, movePanel);
        setPanelButton(R.id.btn_colorline, colorPanel);
        setPanelButton(R.id.btn_fonts, fontList);
        setPanelButton(R.id.btn_stickers, stickerList);
        setPanelButton(R.id.btn_cards, cardList);
        findViewById(R.id.btn_quotes).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The chosen quote comes back through onActivityResult under REQUEST_QUOTES.
                startActivityForResult(new Intent(GreetingCard_EditorCard.this, GreetingCard_Quotes.class), REQUEST_QUOTES);
            }
        });
        findViewById(R.id.btn_time).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                addTime();
            }
        });
    }

    /**
     * The button shows its panel and hides the others; a second tap hides it again.
     */
    private void setPanelButton(int buttonId, final View panel) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Read before the loop, because the loop hides this panel too. As a result a
                // visible panel closes, and a hidden one opens alone.
                boolean show = panel.getVisibility() != View.VISIBLE;
                for (View other : panels) {
                    other.setVisibility(View.GONE);
                }
                panel.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }

    private String[] listAssets(String folder, String... endings) {
        ArrayList<String> names = new ArrayList<>();
        try {
            // Names are matched only by case-sensitive suffix, so ".TTF" is skipped. If listing
            // fails, the catch keeps whatever was found so far, possibly nothing.
            for (String name : getAssets().list(folder)) {
                for (String ending : endings) {
                    if (name.endsWith(ending)) {
                        names.add(name);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return names.toArray(new String[0]);
    }

    private void showHelpDialog() {
        Dialog helpDialog = new Dialog(this);
        helpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        helpDialog.setContentView(R.layout.greetingscard_helpdialog);
        ((CheckBox) helpDialog.findViewById(R.id.checkBox_help)).setOnCheckedChangeListener(new HelpDialogCheckListener(this, prefs));
        helpDialog.findViewById(R.id.btn_help_ok).setOnClickListener(new DismissClickListener(this, helpDialog));
        helpDialog.show();
    }

    /**
     * Called by CardLoadTask with the template's background; the items are loaded once it is shown.
     */
    public void setBackgroundBitmap(Bitmap bitmap) {
        // A new background starts a fresh load: the selection is dropped and the load counters are
        // reset before CardImageTask shows the bitmap.
        selectedView = null;
        loadedCount = 0;
        allLoaded = true;
        new CardImageTask(this, this, bitmap, cardImage).execute();
    }

    /**
     * Fits the background into the card area; the fitted size becomes the canvas the items move on.
     */
    public Bitmap processBitmap(GreetingCard_EditorCard card, Activity activity, Bitmap bitmap) {
        // The fit box is the screen size. When the scaled result is null, null is returned and the
        // canvas keeps its former size.
        Bitmap fitted = BitmapUtils.scaleBitmapToFit(bitmap, card.fitWidth, card.fitHeight);
        if (fitted != null) {
            canvasWidth = fitted.getWidth();
            canvasHeight = fitted.getHeight();
        }
        return fitted;
    }

    /**
     * Records that the user made a card from this template.
     */
    public void saveCard(String thumbnailUrl, String number, String category, String state) {
        // Only state is stored, under "card_" plus number, e.g. "card_7". A later save with the
        // same number overwrites it.
        prefs.edit().putString("card_" + number, state).apply();
    }

    @Override
    public void onTextTouchDown(TextStickerView view) {
        select(view);
    }

    @Override
    public void onStickerTouchDown(StickerView view) {
        select(view);
    }

    private void select(View view) {
        // The old border is cleared first. With no old selection, setBorder's instanceof checks
        // fail, so a null selectedView is harmless.
        setBorder(selectedView, false);
        selectedView = view;
        setBorder(view, true);
    }

    private void setBorder(View view, boolean visible) {
        if (view instanceof TextStickerView) {
            ((TextStickerView) view).setBorderVisibility(visible);
        } else if (view instanceof StickerView) {
            ((StickerView) view).setBorderVisibility(visible);
        }
    }

    private float[] nudge(String direction) {
        // Maps a direction word to an (x, y) offset. "decY" moves up because screen y grows
        // downward. Any word other than the first three, "incrY" included, moves down.
        switch (direction) {
            case "decX":
                return new float[]{-NUDGE_STEP, 0};
            case "incrX":
                return new float[]{NUDGE_STEP, 0};
            case "decY":
                return new float[]{0, -NUDGE_STEP};
            default:
                return new float[]{0, NUDGE_STEP};
        }
    }

    /**
     * Moves the selected text or sticker one step; with nothing selected it does nothing.
     */
    public void moveSticker(String direction) {
        float[] step = nudge(direction);
        // The steps go straight to the view. A sticker's moveBy keeps its top-left corner inside
        // the canvas.
        if (selectedView instanceof TextStickerView) {
            ((TextStickerView) selectedView).moveBy(step[0], step[1]);
        } else if (selectedView instanceof StickerView) {
            ((StickerView) selectedView).moveBy(step[0], step[1]);
        }
    }

    /**
     * Moves the whole card, with its texts and stickers, one step on the screen.
     */
    public void moveCard(String direction) {
        float[] step = nudge(direction);
        // Translation moves the layout on screen only. Item positions inside the card do not
        // change, so the saved image is unaffected. Translation is not multiplied by the view's
        // own scale, so each tap shifts the card 5 screen pixels at any scale.
        cardLayout.setTranslationX(cardLayout.getTranslationX() + step[0]);
        cardLayout.setTranslationY(cardLayout.getTranslationY() + step[1]);
    }

    /**
     * Gives the selected text its colour, or tints the selected sticker.
     */
    public void applyColor(int color) {
        // A text's colour is changed on its info and the info is set back. A sticker keeps its
        // tint in its paint, so updatePaint must follow setColor or the change will not show.
        if (selectedView instanceof TextStickerView) {
            TextStickerView textView = (TextStickerView) selectedView;
            textView.getTextInfo().setTextColor(color);
            textView.setTextInfo(textView.getTextInfo(), false);
        } else if (selectedView instanceof StickerView) {
            ((StickerView) selectedView).getComponentInfo().setColor(color);
            ((StickerView) selectedView).updatePaint();
        }
    }

    /**
     * Delegates to applyColor(int) on the given card, which need not be this one.
     */
    public void applyColor(GreetingCard_EditorCard card, int color) {
        card.applyColor(color);
    }

    /**
     * A new text across the middle of the card in the style of the template's texts.
     */
    private TextStickerItem newTextItem(String text) {
        // On a 1080x1920 canvas this gives width 972, height 192, x 54 and y (1920 - 192) / 2 =
        // 864, so the box is centred both ways.
        TextStickerItem item = new TextStickerItem();
        item.setText(text);
        item.setFontName(textFont);
        item.setTextColor(textColor);
        item.setTextAlpha(textAlpha);
        item.setShadowProg(textShadow);
        item.setWidth(canvasWidth * 0.9f);
        item.setHeight(canvasHeight / 10f);
        item.setPosX(canvasWidth * 0.05f);
        item.setPosY((canvasHeight - item.getHeight()) / 2);
        return item;
    }

    private void addTextSticker(TextStickerItem item) {
        TextStickerView textStickerView = new TextStickerView(this);
        // The view is added before its info and canvas size are set. It is selected last, so its
        // border shows and the tools act on it.
        stickerContainer.addView(textStickerView);
        textStickerView.setTextInfo(item, false);
        textStickerView.setCanvasSize(canvasWidth, canvasHeight);
        textStickerView.setOnTouchCallbackListener(this);
        select(textStickerView);
    }

    /**
     * Adds a time text and asks for the time; TimeSetListener writes it into that text.
     */
    private void addTime() {
        Calendar now = Calendar.getInstance();
        // The placeholder "12:00 PM" shows until a time is chosen. Both flags are raised before
        // the picker opens at the current hour and minute, in 12-hour mode because of the false
        // argument.
        addTextSticker(newTextItem("12:00 PM"));
        pickingTime = true;
        timeEditing = true;
        new TimePickerDialog(this, new TimeSetListener(this), now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), false).show();
    }

    private void addSticker(String assetPath) {
        StickerItem item = new StickerItem();
        item.setStickerPath(assetPath);
        // Height is also a quarter of the width, so the box is square: on a 1080x1920 canvas it is
        // 270x270 at (405, 825).
        item.setWidth(canvasWidth / 4f);
        item.setHeight(canvasWidth / 4f);
        item.setPosX((canvasWidth - item.getWidth()) / 2);
        item.setPosY((canvasHeight - item.getHeight()) / 2);
        StickerView stickerView = new StickerView(this);
        stickerContainer.addView(stickerView);
        stickerView.setFontStyle(stickerFont, stickerFontSize);
        stickerView.setComponentInfo(item);
        stickerView.setCanvasSize(canvasWidth, canvasHeight);
        stickerView.setOnTouchCallbackListener(this);
        select(stickerView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled quote screen, or one returning no data, adds nothing.
        if (requestCode == REQUEST_QUOTES && resultCode == RESULT_OK && data != null) {
            Bundle extras = data.getExtras();
            // newTextItem supplies the size and centred position, then the extras replace its
            // style. Missing int extras read as 0 and missing strings as null.
            TextStickerItem item = newTextItem(extras.getString("text"));
            item.setFontName(extras.getString("str_fontName"));
            item.setTextColor(extras.getInt("textColor"));
            item.setTextAlpha(extras.getInt("textAlpha"));
            item.setShadowColor(extras.getInt("textshadowColor"));
            item.setShadowProg(extras.getInt("textShadowProgress"));
            item.setBgDrawable(extras.getString("bgDrawable"));
            item.setBgColor(extras.getInt("backgroundColor"));
            item.setBgAlpha(extras.getInt("backgroundAlpha"));
            addTextSticker(item);
        }
    }

    /**
     * The card as it shows: the fitted background with every text and sticker drawn over it.
     */
    Bitmap renderCard() {
        // The cast needs the shown drawable to be a BitmapDrawable; showSaveDialog returns early
        // when there is no drawable at all.
        Bitmap background = ((BitmapDrawable) cardImage.getDrawable()).getBitmap();
        // The output takes the fitted background's size, the canvas the items were placed in, not
        // the scaled size shown on screen.
        Bitmap result = Bitmap.createBitmap(background.getWidth(), background.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(background, 0, 0, null);
        for (int i = 0; i < stickerContainer.getChildCount(); i++) {
            // Each child draws at its item coordinates, unaffected by cardLayout's scale and
            // translation.
            stickerContainer.getChildAt(i).draw(canvas);
        }
        return result;
    }

    private void showSaveDialog() {
        if (cardImage.getDrawable() == null) {
            return;
        }
        // The selection border is cleared first so that its frame is not drawn into the saved
        // image.
        setBorder(selectedView, false);
        selectedView = null;
        finalBitmap = renderCard();
        ImageView preview = new ImageView(this);
        // ShowImageTask fills the preview view while the dialog is built straight away.
        new ShowImageTask(this, finalBitmap, preview).execute();
        new AlertDialog.Builder(this).setTitle("Save as").setView(preview)
                .setPositiveButton("PNG", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        saveImage(true);
                    }
                })
                .setNegativeButton("JPEG", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        saveImage(false);
                    }
                })
                .setNeutralButton("Cancel", new CancelDialogClickListener(this)).show();
    }

    /**
     * Writes finalBitmap on a worker thread; the preview opens once its progress dialog closes.
     */
    private void saveImage(boolean saveAsPng) {
        // Cleared so that a success from an earlier save cannot open the preview for this one.
        imageSaved = false;
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.greetingcard_plzwait));
        // Not cancelable, so the back button cannot close it. Its dismissal alone decides between
        // the preview and the error toast.
        progressDialog.setCancelable(false);
        progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {
                if (imageSaved) {
                    Intent intent = new Intent(GreetingCard_EditorCard.this, GreetingCard_PreviewImage.class);
                    intent.putExtra("image_uri1", savedImagePath);
                    startActivity(intent);
                } else {
                    Toast.makeText(GreetingCard_EditorCard.this, R.string.greetingcard_error11, Toast.LENGTH_SHORT).show();
                }
            }
        });
        progressDialog.show();
        // The write runs on a new thread, which is handed the format choice and this dialog.
        new Thread(new SaveBitmapRunnable(this, saveAsPng, progressDialog)).start();
    }
}
