// Stand-in for the MagicShow library: a small working replacement written for this app, only the members the app calls.
package com.zero.magicshow.stickers;

import android.content.Context;
import android.graphics.*;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.List;

/** A transparent layer of text stickers that one finger can drag. */
public class StickerView extends FrameLayout {
    private final List<TextSticker> stickers = new ArrayList<>();
    private TextSticker active;
    private boolean locked;
    private float lastX, lastY;

    public StickerView(Context context) { this(context, null); }
    public StickerView(Context context, AttributeSet attrs) { super(context, attrs); }

    /** Adds a text sticker centred in the view, {@code textSize} in pixels. */
    public void addTextSticker(String text, int color, Typeface typeface, float textSize) {
        TextSticker s = new TextSticker(text, color, typeface, textSize);
        s.cx = getWidth() / 2f;
        s.cy = getHeight() / 2f;
        stickers.add(s);
        invalidate();
    }

    public boolean isNoneSticker() { return stickers.isEmpty(); }

    public void setLocked(boolean locked) {
        this.locked = locked;
        active = null;
    }

    /** The stickers alone, on a transparent bitmap the size of this view. */
    public Bitmap createBitmap() {
        Bitmap out = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        for (TextSticker s : stickers) s.draw(canvas);
        return out;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (TextSticker s : stickers) s.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (locked) return false;
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            active = null;
            for (int i = stickers.size() - 1; i >= 0 && active == null; i--) {
                if (stickers.get(i).contains(e.getX(), e.getY())) active = stickers.remove(i);
            }
            if (active == null) return false;
            stickers.add(active); // bring to front
            if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        } else if (action == MotionEvent.ACTION_MOVE && active != null && e.getPointerCount() == 1) {
            active.cx += e.getX() - lastX;
            active.cy += e.getY() - lastY;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            active = null;
        }
        int keep = action == MotionEvent.ACTION_POINTER_UP && e.getActionIndex() == 0 ? 1 : 0; // finger left down
        lastX = e.getX(keep);
        lastY = e.getY(keep);
        invalidate();
        return true;
    }

    /** Lines of text drawn centred on (cx, cy). */
    private static final class TextSticker {
        final String[] lines;
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float cx, cy;

        TextSticker(String text, int color, Typeface typeface, float textSize) {
            lines = text.split("\n");
            paint.setColor(color);
            paint.setTypeface(typeface);
            paint.setTextSize(textSize);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setShadowLayer(2f, 1f, 1f, 0x66000000);
        }

        boolean contains(float x, float y) {
            float w = 0, h = paint.getFontSpacing() * lines.length, pad = paint.getTextSize() * 0.3f;
            for (String l : lines) w = Math.max(w, paint.measureText(l));
            return Math.abs(x - cx) <= w / 2 + pad && Math.abs(y - cy) <= h / 2 + pad;
        }

        void draw(Canvas canvas) {
            float spacing = paint.getFontSpacing(), y = cy - spacing * lines.length / 2f - paint.getFontMetrics().ascent;
            for (String l : lines) {
                canvas.drawText(l, cx, y, paint);
                y += spacing;
            }
        }
    }
}
