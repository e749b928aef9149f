// Stand-in for the Doodle library: a small working replacement written for this app, only the members the app calls.
package cn.hzw.doodle;

import android.content.Context;
import android.graphics.*;
import android.view.MotionEvent;
import android.view.View;
import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodleItem;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows a picture fitted (centre-inside) and lets the user draw strokes on it. Strokes are kept in
 * bitmap coordinates and baked into a working copy of the picture as they are finished.
 */
public class DoodleView extends View implements IDoodle {
    private final Bitmap bitmap;
    private final IDoodleListener listener;
    private final List<IDoodleItem> items = new ArrayList<>();
    private final List<IDoodleItem> redoItems = new ArrayList<>();
    private final Matrix toView = new Matrix();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private Bitmap composite;
    private IDoodleItem drawing;
    private DoodleTouchDetector touchDetector;
    private DoodlePen pen = DoodlePen.BRUSH;
    private DoodleShape shape = DoodleShape.HAND_WRITE;
    private DoodleColor color = new DoodleColor(0xFFFF0000);
    private float size = 10f;
    private float scale = 1f, offsetX, offsetY;
    private boolean editMode, ready;

    public DoodleView(Context context, Bitmap bitmap, IDoodleListener listener) {
        super(context);
        this.bitmap = bitmap;
        this.listener = listener;
        composite = bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        scale = Math.min((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
        offsetX = (w - bitmap.getWidth() * scale) / 2f;
        offsetY = (h - bitmap.getHeight() * scale) / 2f;
        toView.setScale(scale, scale);
        toView.postTranslate(offsetX, offsetY);
        boolean first = !ready && w > 0 && h > 0;
        ready |= first;
        if (first && listener != null) listener.onReady(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.concat(toView);
        canvas.drawBitmap(composite, 0, 0, bitmapPaint);
        if (drawing != null) drawing.draw(canvas);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchDetector != null && touchDetector.onTouchEvent(event)) return true;
        return super.onTouchEvent(event);
    }

    /** View x to bitmap x. */
    public float toBitmapX(float x) { return (x - offsetX) / scale; }
    /** View y to bitmap y. */
    public float toBitmapY(float y) { return (y - offsetY) / scale; }
    /** View pixels per bitmap pixel. */
    public float getDoodleScale() { return scale; }

    /** The stroke being drawn right now (shown, not yet an item), or null. */
    public void setDrawingItem(IDoodleItem item) {
        drawing = item;
        invalidate();
    }

    @Override
    public Bitmap getBitmap() { return bitmap; }

    /** Adds a finished item; this clears the redo history. */
    @Override
    public void addItem(IDoodleItem item) {
        if (item == null) return;
        if (drawing == item) drawing = null;
        items.add(item);
        redoItems.clear();
        item.draw(new Canvas(composite));
        invalidate();
    }

    @Override
    public int getItemCount() { return items.size(); }
    public int getRedoItemCount() { return redoItems.size(); }

    @Override
    public boolean undo() {
        if (items.isEmpty()) return false;
        redoItems.add(items.remove(items.size() - 1));
        rebuild();
        return true;
    }

    /** Brings back up to {@code step} undone items, the most recently undone first. */
    public boolean redo(int step) {
        if (redoItems.isEmpty() || step <= 0) return false;
        Canvas canvas = new Canvas(composite);
        for (int i = 0; i < step && !redoItems.isEmpty(); i++) {
            IDoodleItem item = redoItems.remove(redoItems.size() - 1);
            items.add(item);
            item.draw(canvas);
        }
        invalidate();
        return true;
    }

    /** Renders the picture with every item at the picture's own resolution and hands it to the listener. */
    @Override
    public void save() {
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        render(new Canvas(out));
        if (listener != null) listener.onSaved(this, out, this::invalidate);
    }

    private void rebuild() {
        composite.eraseColor(0);
        render(new Canvas(composite));
        invalidate();
    }

    private void render(Canvas canvas) {
        canvas.drawBitmap(bitmap, 0, 0, null);
        for (IDoodleItem item : items) item.draw(canvas);
    }

    /** In edit mode touches do not draw. */
    public void setEditMode(boolean editMode) { this.editMode = editMode; }
    public boolean isEditMode() { return editMode; }
    public void setPen(DoodlePen pen) { this.pen = pen; }
    public DoodlePen getPen() { return pen; }
    public void setShape(DoodleShape shape) { this.shape = shape; }
    public void setColor(DoodleColor color) { this.color = color; }
    public DoodleColor getColor() { return color; }
    /** Stroke width in view pixels. */
    public void setSize(float size) { this.size = size; }
    public float getSize() { return size; }
    public void setDefaultTouchDetector(DoodleTouchDetector detector) { this.touchDetector = detector; }
}
