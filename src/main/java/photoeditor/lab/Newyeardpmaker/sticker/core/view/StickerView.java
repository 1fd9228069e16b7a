/*
 * Draws one sticker of the card, either the drawable its resId names or the asset its path names,
 * at its position, size and rotation. When neither picture loads, it draws the resId as a text
 * label. A touch down inside the item's rectangle selects it through the listener, and later moves
 * drag it, clamped by moveBy.
 */
package photoeditor.lab.Newyeardpmaker.sticker.core.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

import photoeditor.lab.Newyeardpmaker.editor.sticker.model.StickerItem;

/**
 * Draws one sticker of the card, the drawable its resId names or the asset its path names, at its
 * position, size and rotation; a touch inside it selects it and a drag moves it.
 */
public class StickerView extends View {
    private StickerItem componentInfo;
    private Bitmap stickerBitmap;
    /**
     * The filter flag smooths the bitmap as it is stretched into the item's rectangle.
     */
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint();
    private boolean borderVisible;
    private int canvasWidth;
    private int canvasHeight;
    /**
     * Last touch point; each move uses the difference from it, so drags follow the finger without
     * jumps.
     */
    private float lastX;
    private float lastY;
    private TouchEventListener listener;

    public interface TouchEventListener {
        void onStickerTouchDown(StickerView view);
    }

    public StickerView(Context context) {
        super(context);
        // Yellow two-pixel frame, drawn only while the sticker is selected.
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
        borderPaint.setColor(Color.YELLOW);
    }

    /**
     * The font and size are used for the sticker's name when its picture cannot be loaded.
     */
    public void setFontStyle(Typeface font, int size) {
        labelPaint.setTypeface(font);
        labelPaint.setTextSize(size);
    }

    public void setComponentInfo(StickerItem componentInfo) {
        this.componentInfo = componentInfo;
        stickerBitmap = null;
        // An empty or null path means a drawable resource named by resId. getIdentifier returns 0
        // when no drawable has that name, leaving the bitmap null.
        if (componentInfo.getStickerPath() == null || componentInfo.getStickerPath().equals("")) {
            int id = getResources().getIdentifier(componentInfo.getResId(), "drawable", getContext().getPackageName());
            if (id != 0) {
                stickerBitmap = BitmapFactory.decodeResource(getResources(), id);
            }
        } else {
            // The stream is closed by try-with-resources. On failure the bitmap stays null and
            // onDraw falls back to the label.
            try (InputStream in = getContext().getAssets().open(componentInfo.getStickerPath())) {
                stickerBitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Runs after componentInfo is set, since updatePaint reads its colour and opacity.
        updatePaint();
    }

    public StickerItem getComponentInfo() {
        return componentInfo;
    }

    /**
     * Applies the item's colour as a tint (0 for none) and its opacity.
     */
    public void updatePaint() {
        // SRC_ATOP paints the colour only over the picture's opaque pixels, so transparent parts
        // stay clear.
        bitmapPaint.setColorFilter(componentInfo.getColor() == 0 ? null
                : new PorterDuffColorFilter(componentInfo.getColor(), PorterDuff.Mode.SRC_ATOP));
        bitmapPaint.setAlpha(componentInfo.getOpacity());
        invalidate();
    }

    public void setCanvasSize(int width, int height) {
        canvasWidth = width;
        canvasHeight = height;
    }

    public void setOnTouchCallbackListener(TouchEventListener listener) {
        this.listener = listener;
    }

    public void setBorderVisibility(boolean visible) {
        borderVisible = visible;
        invalidate();
    }

    private RectF getItemRect() {
        return new RectF(componentInfo.getPosX(), componentInfo.getPosY(),
                componentInfo.getPosX() + componentInfo.getWidth(), componentInfo.getPosY() + componentInfo.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (componentInfo == null) {
            return;
        }
        RectF rect = getItemRect();
        canvas.save();
        // The save and restore keep the rotation from reaching the next drawing on a shared
        // canvas, such as the other stickers in renderCard.
        canvas.rotate(componentInfo.getRotation(), rect.centerX(), rect.centerY());
        if (stickerBitmap != null) {
            canvas.drawBitmap(stickerBitmap, null, rect, bitmapPaint);
        } else if (componentInfo.getResId() != null) {
            // Fallback label, drawn from the left edge at mid-height with the font set in
            // setFontStyle.
            canvas.drawText(componentInfo.getResId(), rect.left, rect.centerY(), labelPaint);
        }
        if (borderVisible) {
            canvas.drawRect(rect, borderPaint);
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (componentInfo == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false outside the rectangle lets the touch pass to other views; this
                // view then gets no further events from that gesture.
                if (!getItemRect().contains(event.getX(), event.getY())) {
                    return false;
                }
                lastX = event.getX();
                lastY = event.getY();
                if (listener != null) {
                    listener.onStickerTouchDown(this);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moves by the finger's travel since the last event, for example (100, 50) to
                // (110, 55) shifts the sticker by (10, 5).
                moveBy(event.getX() - lastX, event.getY() - lastY);
                lastX = event.getX();
                lastY = event.getY();
                return true;
            // Up, cancel and other actions are consumed with no change.
            default:
                return true;
        }
    }

    /**
     * Moves the sticker, keeping its top-left corner inside the canvas.
     */
    public void moveBy(float dx, float dy) {
        // Only the top-left corner is clamped. On a 1080-wide canvas, x 1078 plus 5 becomes 1080,
        // so the rest of the sticker can pass the right or bottom edge.
        componentInfo.setPosX(Math.max(0, Math.min(canvasWidth, componentInfo.getPosX() + dx)));
        componentInfo.setPosY(Math.max(0, Math.min(canvasHeight, componentInfo.getPosY() + dy)));
        invalidate();
    }
}
