// Stand-in for the MagicShow library: a small working replacement written for this app, only the members the app calls.
package com.zero.magicshow.common.utils;

import com.zero.magicshow.core.filter.utils.FilterType;

public class FilterTypeHelper {
    public static String getFilterName(FilterType type) {
        switch (type) {
            case WARM: return "暖色";
            case COOL: return "冷色";
            case SEPIA: return "复古";
            case GRAY: return "黑白";
            case VIVID: return "鲜艳";
            case FADE: return "褪色";
            case INVERT: return "反色";
            case NOSTALGIA: return "怀旧";
            default: return "原图";
        }
    }

    /** A framework colour resource, one per filter, to show as its swatch. */
    public static int getFilterIcon(FilterType type) {
        switch (type) {
            case WARM: return android.R.color.holo_orange_light;
            case COOL: return android.R.color.holo_blue_light;
            case SEPIA: return android.R.color.holo_orange_dark;
            case GRAY: return android.R.color.darker_gray;
            case VIVID: return android.R.color.holo_red_light;
            case FADE: return android.R.color.holo_green_light;
            case INVERT: return android.R.color.black;
            case NOSTALGIA: return android.R.color.holo_purple;
            default: return android.R.color.white;
        }
    }
}
