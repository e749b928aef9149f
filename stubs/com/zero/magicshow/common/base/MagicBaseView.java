// Stand-in for the MagicShow library: a small working replacement written for this app, only the members the app calls.
package com.zero.magicshow.common.base;

import android.content.Context;
import android.graphics.ColorMatrixColorFilter;
import android.util.AttributeSet;
import android.widget.ImageView;
import com.zero.magicshow.common.utils.MagicParams;
import com.zero.magicshow.core.filter.utils.FilterType;

/** An ImageView that shows its picture through a colour-matrix filter (no GL). */
public class MagicBaseView extends ImageView {
    private volatile FilterType filterType = FilterType.NONE;

    public MagicBaseView(Context context) { this(context, null); }

    public MagicBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (MagicParams.context == null) MagicParams.context = context.getApplicationContext();
    }

    public FilterType getFilterType() { return filterType; }

    public void setFilter(FilterType type) {
        filterType = type == null ? FilterType.NONE : type;
        setColorFilter(filterType == FilterType.NONE ? null : new ColorMatrixColorFilter(filterType.getMatrix()));
    }
}
