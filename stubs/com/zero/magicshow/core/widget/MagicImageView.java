// Stand-in for the MagicShow library: a small working replacement written for this app, only the members the app calls.
package com.zero.magicshow.core.widget;

import android.content.Context;
import android.graphics.*;
import android.util.AttributeSet;
import com.zero.magicshow.common.base.MagicBaseView;
import com.zero.magicshow.core.filter.utils.FilterType;

/** Keeps the original picture; {@link #commit()} bakes the current filter into a full-size copy. */
public class MagicImageView extends MagicBaseView {
    private volatile Bitmap original;
    private volatile Bitmap result;

    public MagicImageView(Context context) { this(context, null); }
    public MagicImageView(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    public void setImageBitmap(Bitmap bm) {
        original = bm;
        result = null;
        super.setImageBitmap(bm);
    }

    @Override
    public void setFilter(FilterType type) {
        super.setFilter(type);
        result = null;
    }

    /** Applies the current filter to the original at full resolution; safe to call off the UI thread. */
    public void commit() {
        Bitmap src = original;
        FilterType type = getFilterType();
        if (src == null || src.isRecycled()) return;
        if (type == FilterType.NONE) {
            result = src;
            return;
        }
        Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(type.getMatrix()));
        new Canvas(out).drawBitmap(src, 0, 0, paint);
        result = out;
    }

    /** The filtered picture after {@link #commit()}, else the original. */
    public Bitmap getBitmap() {
        Bitmap r = result;
        return r != null ? r : original;
    }
}
