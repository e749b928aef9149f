// Stand-in for the Doodle library: a small working replacement written for this app, only the members the app calls.
package cn.hzw.doodle;

import android.content.Context;
import android.view.MotionEvent;

/** Feeds the first finger's touch events to a {@link DoodleOnTouchGestureListener}; a second finger cancels the stroke. */
public class DoodleTouchDetector {
    private final DoodleOnTouchGestureListener listener;
    private boolean tracking;

    public DoodleTouchDetector(Context context, DoodleOnTouchGestureListener listener) { this.listener = listener; }

    public boolean onTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            tracking = listener.onDown(e.getX(), e.getY());
        } else if (tracking && action == MotionEvent.ACTION_MOVE) {
            for (int i = 0; i < e.getHistorySize(); i++) listener.onMove(e.getHistoricalX(i), e.getHistoricalY(i));
            listener.onMove(e.getX(), e.getY());
        } else if (tracking && action == MotionEvent.ACTION_UP) {
            listener.onUp(e.getX(), e.getY());
            tracking = false;
        } else if (tracking && (action == MotionEvent.ACTION_POINTER_DOWN || action == MotionEvent.ACTION_CANCEL)) {
            listener.onCancel();
            tracking = false;
        }
        return true;
    }
}
