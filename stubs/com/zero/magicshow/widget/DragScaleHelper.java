// Stand-in for the MagicShow library: a small working replacement written for this app, only the members the app calls.
package com.zero.magicshow.widget;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.*;
import android.widget.ImageView;

/** Lets one finger drag and two fingers pinch-scale an ImageView's content through its image matrix. */
public class DragScaleHelper implements View.OnTouchListener {
    private final ImageView view;
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private float lastX, lastY;

    public DragScaleHelper(ImageView imageView) {
        view = imageView;
        view.setScaleType(ImageView.ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(view.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                matrix.postScale(d.getScaleFactor(), d.getScaleFactor(), d.getFocusX(), d.getFocusY());
                view.setImageMatrix(matrix);
                return true;
            }
        });
        view.setOnTouchListener(this);
    }

    /** Centres the drawable in the view at {@code scale} times its fit-centre size. */
    public void setScale(final float scale) {
        Drawable d = view.getDrawable();
        int vw = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
        int vh = view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
        if (vw <= 0 || vh <= 0) {
            view.post(() -> setScale(scale));
            return;
        }
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) return;
        float dw = d.getIntrinsicWidth(), dh = d.getIntrinsicHeight();
        float s = Math.min(vw / dw, vh / dh) * scale;
        matrix.setScale(s, s);
        matrix.postTranslate((vw - dw * s) / 2f, (vh - dh * s) / 2f);
        view.setImageMatrix(matrix);
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        if (view.getDrawable() == null) return false;
        scaleDetector.onTouchEvent(e);
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            matrix.set(view.getImageMatrix());
            if (v.getParent() != null) v.getParent().requestDisallowInterceptTouchEvent(true);
        } else if (action == MotionEvent.ACTION_MOVE && e.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
            matrix.postTranslate(e.getX() - lastX, e.getY() - lastY);
            view.setImageMatrix(matrix);
        }
        int keep = action == MotionEvent.ACTION_POINTER_UP && e.getActionIndex() == 0 ? 1 : 0; // finger left down
        lastX = e.getX(keep);
        lastY = e.getY(keep);
        return true;
    }
}
