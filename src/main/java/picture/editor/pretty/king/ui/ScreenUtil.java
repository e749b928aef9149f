package picture.editor.pretty.king.ui;

import android.content.Context;
import android.util.DisplayMetrics;

/** Screen sizes in pixels and dp. */
public final class ScreenUtil {
    private ScreenUtil() {
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getWidthPx(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getHeightPx(Context context) {
        return metrics(context).heightPixels;
    }

    public static float getWidthDp(Context context) {
        return getWidthPx(context) / metrics(context).density;
    }

    public static float getHeightDp(Context context, int heightPx) {
        return heightPx / metrics(context).density;
    }
}
