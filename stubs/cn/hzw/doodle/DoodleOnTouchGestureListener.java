// Stand-in for the Doodle library: a small working replacement written for this app, only the members the app calls.
package cn.hzw.doodle;

/** Turns single-finger gestures on a {@link DoodleView} into strokes. */
public class DoodleOnTouchGestureListener {
    /** Told about selections; hand-written strokes make none. */
    public interface ISelectionListener {
    }

    private final DoodleView doodle;
    private DoodlePath current;

    public DoodleOnTouchGestureListener(DoodleView doodle, ISelectionListener selectionListener) {
        this.doodle = doodle;
    }

    public boolean onDown(float x, float y) {
        if (doodle.isEditMode()) return false;
        float width = doodle.getSize() / Math.max(doodle.getDoodleScale(), 1e-3f);
        current = new DoodlePath(doodle, doodle.getPen(), doodle.getColor(), width);
        current.start(doodle.toBitmapX(x), doodle.toBitmapY(y));
        doodle.setDrawingItem(current);
        return true;
    }

    public void onMove(float x, float y) {
        if (current == null) return;
        current.extend(doodle.toBitmapX(x), doodle.toBitmapY(y));
        doodle.invalidate();
    }

    public void onUp(float x, float y) {
        if (current == null) return;
        current.extend(doodle.toBitmapX(x), doodle.toBitmapY(y));
        current.finish();
        DoodlePath done = current;
        current = null;
        doodle.setDrawingItem(null);
        doodle.addItem(done);
    }

    public void onCancel() {
        current = null;
        doodle.setDrawingItem(null);
    }
}
