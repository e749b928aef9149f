// Stand-in for the MagicShow library: a small working replacement written for this app, only the members the app calls.
package com.zero.magicshow.crop;

import android.content.Context;
import android.graphics.*;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Shows a picture fitted centre-inside with a crop window over it. Dragging inside the window moves it,
 * dragging a corner resizes it (keeping the ratio when fixed). The window is kept in bitmap pixels.
 */
public class CropImageView extends ImageView {
    private final RectF crop = new RectF();
    private final Paint shade = new Paint();
    private final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private Bitmap bitmap;
    private boolean fixed;
    private int ratioX = 1, ratioY = 1;
    private int corner = -1; // -1 none, 4 move, else 0..3 = left-top, right-top, left-bottom, right-bottom
    private float lastX, lastY;

    public CropImageView(Context context) { this(context, null); }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        setScaleType(ScaleType.FIT_CENTER);
        shade.setColor(0x99000000);
        line.setColor(0xFFFFFFFF);
        line.setStyle(Paint.Style.STROKE);
        line.setStrokeWidth(2 * density);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
        resetWindow();
    }

    public void setFixedAspectRatio(boolean fixed) {
        this.fixed = fixed;
        resetWindow();
    }

    public void setAspectRatio(int x, int y) {
        if (x <= 0 || y <= 0) return;
        ratioX = x;
        ratioY = y;
        if (fixed) resetWindow();
    }

    /** The part of the picture under the crop window, in bitmap pixels. */
    public Bitmap getCroppedImage() {
        if (bitmap == null) return null;
        int l = Math.max(0, Math.round(crop.left)), t = Math.max(0, Math.round(crop.top));
        int r = Math.min(bitmap.getWidth(), Math.round(crop.right)), b = Math.min(bitmap.getHeight(), Math.round(crop.bottom));
        if (r - l < 1 || b - t < 1) return bitmap;
        return Bitmap.createBitmap(bitmap, l, t, r - l, b - t);
    }

    private void resetWindow() {
        if (bitmap == null) return;
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        if (fixed) {
            float r = (float) ratioX / ratioY;
            float cw = Math.min(w, h * r), ch = cw / r;
            crop.set((w - cw) / 2, (h - ch) / 2, (w + cw) / 2, (h + ch) / 2);
        } else {
            crop.set(0, 0, w, h);
        }
        invalidate();
    }

    /** Bitmap pixels to view pixels. */
    private Matrix toView() {
        Matrix m = new Matrix();
        Drawable d = getDrawable();
        if (bitmap == null || d == null) return m;
        m.setScale((float) d.getIntrinsicWidth() / bitmap.getWidth(), (float) d.getIntrinsicHeight() / bitmap.getHeight());
        m.postConcat(getImageMatrix());
        m.postTranslate(getPaddingLeft(), getPaddingTop());
        return m;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) return;
        Matrix m = toView();
        RectF img = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF win = new RectF(crop);
        m.mapRect(img);
        m.mapRect(win);
        canvas.drawRect(img.left, img.top, img.right, win.top, shade);
        canvas.drawRect(img.left, win.bottom, img.right, img.bottom, shade);
        canvas.drawRect(img.left, win.top, win.left, win.bottom, shade);
        canvas.drawRect(win.right, win.top, img.right, win.bottom, shade);
        canvas.drawRect(win, line);
        line.setStrokeWidth(density);
        for (int i = 1; i < 3; i++) { // rule-of-thirds grid
            float x = win.left + win.width() * i / 3, y = win.top + win.height() * i / 3;
            canvas.drawLine(x, win.top, x, win.bottom, line);
            canvas.drawLine(win.left, y, win.right, y, line);
        }
        line.setStrokeWidth(2 * density);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (bitmap == null) return false;
        Matrix inv = new Matrix();
        Matrix m = toView();
        m.invert(inv);
        float[] p = {e.getX(), e.getY()};
        inv.mapPoints(p);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float slop = 28 * density / Math.max(m.mapRadius(1f), 1e-3f);
                corner = -1;
                for (int i = 0; i < 4; i++) {
                    float cx = i % 2 == 0 ? crop.left : crop.right, cy = i < 2 ? crop.top : crop.bottom;
                    if (Math.abs(p[0] - cx) < slop && Math.abs(p[1] - cy) < slop) corner = i;
                }
                if (corner < 0 && crop.contains(p[0], p[1])) corner = 4;
                lastX = p[0];
                lastY = p[1];
                if (corner >= 0 && getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return corner >= 0;
            case MotionEvent.ACTION_MOVE:
                if (corner == 4) move(p[0] - lastX, p[1] - lastY);
                else if (corner >= 0) resize(p[0], p[1]);
                lastX = p[0];
                lastY = p[1];
                invalidate();
                return true;
            default:
                corner = -1;
                return true;
        }
    }

    private void move(float dx, float dy) {
        dx = Math.max(-crop.left, Math.min(bitmap.getWidth() - crop.right, dx));
        dy = Math.max(-crop.top, Math.min(bitmap.getHeight() - crop.bottom, dy));
        crop.offset(dx, dy);
    }

    private void resize(float px, float py) {
        boolean right = corner == 1 || corner == 3, bottom = corner >= 2;
        float ax = right ? crop.left : crop.right, ay = bottom ? crop.top : crop.bottom;
        float min = Math.min(32, Math.min(bitmap.getWidth(), bitmap.getHeight()));
        float w = Math.min(right ? bitmap.getWidth() - ax : ax, Math.max(min, right ? px - ax : ax - px));
        float h = Math.min(bottom ? bitmap.getHeight() - ay : ay, Math.max(min, bottom ? py - ay : ay - py));
        float r = (float) ratioX / ratioY;
        if (fixed && w / h > r) w = h * r;
        else if (fixed) h = w / r;
        crop.set(right ? ax : ax - w, bottom ? ay : ay - h, right ? ax + w : ax, bottom ? ay + h : ay);
    }
}
