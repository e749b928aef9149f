// Stand-in for the camera-filter library: a small working replacement written for this app, only the members the app calls.
package camera.filter.core.util.filter;

import android.graphics.ColorMatrix;

import camera.filter.core.render.model.type.FilterType;

/** Display name, preview swatch and colour matrix of each filter. */
public final class FilterTypeInfo {
    private FilterTypeInfo() {}

    /** A distinct framework colour resource used as the filter's preview swatch. */
    public static int getImageRes(FilterType type) {
        switch (type) {
            case GRAY: return android.R.color.darker_gray;
            case SEPIA: return android.R.color.holo_orange_dark;
            case WARM: return android.R.color.holo_red_light;
            case COOL: return android.R.color.holo_blue_light;
            case VIVID: return android.R.color.holo_green_light;
            case FADE: return android.R.color.holo_purple;
            case INVERT: return android.R.color.black;
            default: return android.R.color.white;
        }
    }

    public static String getName(FilterType type) {
        switch (type) {
            case GRAY: return "黑白";
            case SEPIA: return "怀旧";
            case WARM: return "暖阳";
            case COOL: return "清冷";
            case VIVID: return "鲜艳";
            case FADE: return "淡雅";
            case INVERT: return "反相";
            default: return "原图";
        }
    }

    /** The colour transform that renders the filter; identity for NONE. */
    public static ColorMatrix getColorMatrix(FilterType type) {
        ColorMatrix m = new ColorMatrix();
        switch (type) {
            case GRAY:
                m.setSaturation(0f);
                break;
            case SEPIA:
                m.setSaturation(0f);
                ColorMatrix tone = new ColorMatrix();
                tone.setScale(1.07f, 0.74f, 0.43f, 1f);
                m.postConcat(tone);
                break;
            case WARM:
                m.setScale(1.15f, 1.02f, 0.85f, 1f);
                break;
            case COOL:
                m.setScale(0.88f, 1.0f, 1.18f, 1f);
                break;
            case VIVID:
                m.setSaturation(1.6f);
                break;
            case FADE:
                m.setSaturation(0.6f);
                ColorMatrix lift = new ColorMatrix(new float[]{
                        0.8f, 0, 0, 0, 40,
                        0, 0.8f, 0, 0, 40,
                        0, 0, 0.8f, 0, 40,
                        0, 0, 0, 1, 0});
                m.postConcat(lift);
                break;
            case INVERT:
                m.set(new float[]{
                        -1, 0, 0, 0, 255,
                        0, -1, 0, 0, 255,
                        0, 0, -1, 0, 255,
                        0, 0, 0, 1, 0});
                break;
            default:
                break;
        }
        return m;
    }
}
