/*
 * A custom View that draws one TextStickerItem and lets the user drag it. setTextInfo must be
 * called first: until then onDraw draws nothing and touches are refused. Each draw derives the
 * text size from the item's box, centres the text in that box and rotates about its centre. A down
 * inside the box notifies the listener, and later moves shift the item through moveBy, clamped to
 * the size given to setCanvasSize.
 */
package photoeditor.lab.Newyeardpmaker.stickerhelper.textsticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws one text item of the card at its position, size and rotation; a touch inside it selects
 * it and a drag moves it.
 */
public class TextStickerView extends View {
    private TextStickerItem textInfo;
    /**
     * Reused across draws. setTextInfo sets its typeface, colour, alpha and shadow, and onDraw
     * overwrites only its text size.
     */
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint();
    private boolean borderVisible;
    /**
     * These are the bounds for moveBy. They stay 0 until setCanvasSize is called, and while they
     * are 0 any move pins the item's corner at 0,0.
     */
    private int canvasWidth;
    private int canvasHeight;
    /**
     * Holds the last pointer position, so each ACTION_MOVE moves the item by the step since the
     * previous event rather than by the distance from the down point.
     */
    private float lastX;
    private float lastY;
    private TouchEventListener listener;

    public interface TouchEventListener {
        void onTextTouchDown(TextStickerView view);
    }

    public TextStickerView(Context context) {
        super(context);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
        borderPaint.setColor(Color.YELLOW);
    }

    /**
     * The flag is unused and kept for the callers' signature.
     */
    public void setTextInfo(TextStickerItem textInfo, boolean isEditing) {
        this.textInfo = textInfo;
        Typeface typeface = Typeface.DEFAULT;
        // A null or empty name keeps Typeface.DEFAULT without opening the assets.
        if (textInfo.getFontName() != null && !textInfo.getFontName().equals("")) {
            try {
                typeface = Typeface.createFromAsset(getContext().getAssets(), textInfo.getFontName());
            } catch (RuntimeException e) {
                // An unknown font name keeps the default typeface.
            }
        }
        textPaint.setTypeface(typeface);
        textPaint.setColor(textInfo.getTextColor());
        // Runs after setColor, whose own alpha it replaces. It converts 0 to 100 into 0 to 255:
        // 100 gives 255 and 50 gives 127.
        textPaint.setAlpha(textInfo.getTextAlpha() * 255 / 100);
        // The radius comes from shadowProg, with the shadow offset one pixel right and down. A
        // radius of 0 removes the shadow layer.
        textPaint.setShadowLayer(textInfo.getShadowProg(), 1, 1, textInfo.getShadowColor());
        invalidate();
    }

    public TextStickerItem getTextInfo() {
        return textInfo;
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
        // Builds a new rect from the item's current fields on each call, so draws and hit tests
        // see a move at once.
        return new RectF(textInfo.getPosX(), textInfo.getPosY(),
                textInfo.getPosX() + textInfo.getWidth(), textInfo.getPosY() + textInfo.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (textInfo == null || textInfo.getText() == null) {
            return;
        }
        RectF rect = getItemRect();
        // save and restore keep the rotation to this item. The border is drawn before restore, so
        // it rotates with the text.
        canvas.save();
        canvas.rotate(textInfo.getRotation(), rect.centerX(), rect.centerY());
        // The text takes most of the item's height and shrinks until it fits the item's width.
        textPaint.setTextSize(Math.max(rect.height() * 0.7f, 1));
        float textWidth = textPaint.measureText(textInfo.getText());
        // Example: a 200x50 box gives size 35. If the text measures 300 wide, the size becomes
        // 35*200/300, about 23.3, and the text is measured again. The textWidth > 0 check keeps
        // the division from running on a zero width.
        if (textWidth > rect.width() && textWidth > 0) {
            textPaint.setTextSize(textPaint.getTextSize() * rect.width() / textWidth);
            textWidth = textPaint.measureText(textInfo.getText());
        }
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // The left edge is the centre minus half the text width. Ascent is negative, so
        // subtracting half of ascent plus descent puts the middle of the glyphs on the box centre.
        canvas.drawText(textInfo.getText(), rect.centerX() - textWidth / 2,
                rect.centerY() - (metrics.ascent + metrics.descent) / 2, textPaint);
        if (borderVisible) {
            canvas.drawRect(rect, borderPaint);
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (textInfo == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false for a down outside the unrotated box leaves the gesture to other
                // views. This view then gets no moves for it.
                if (!getItemRect().contains(event.getX(), event.getY())) {
                    return false;
                }
                lastX = event.getX();
                lastY = event.getY();
                if (listener != null) {
                    listener.onTextTouchDown(this);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // A move reaches this point only after a down inside the box was accepted.
                moveBy(event.getX() - lastX, event.getY() - lastY);
                lastX = event.getX();
                lastY = event.getY();
                return true;
            // UP and other actions are still consumed so that the gesture stays with this view.
            default:
                return true;
        }
    }

    /**
     * Moves the item, keeping its top-left corner inside the canvas.
     */
    public void moveBy(float dx, float dy) {
        // The clamp applies to the corner, not the whole box. On a 360-wide canvas, posX 350 plus
        // dx 20 gives 370, which is clamped to 360, leaving the width outside the canvas. A dx of
        // -400 gives 0.
        textInfo.setPosX(Math.max(0, Math.min(canvasWidth, textInfo.getPosX() + dx)));
        textInfo.setPosY(Math.max(0, Math.min(canvasHeight, textInfo.getPosY() + dy)));
        invalidate();
    }
}
