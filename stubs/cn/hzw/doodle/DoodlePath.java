// Stand-in for the Doodle library: a small working replacement written for this app, only the members the app calls.
package cn.hzw.doodle;

import android.graphics.*;
import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodleItem;

/** A hand-drawn stroke in bitmap coordinates. */
public class DoodlePath implements IDoodleItem {
    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private float lastX, lastY;

    public DoodlePath(IDoodle doodle, DoodlePen pen, DoodleColor color, float strokeWidth) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(strokeWidth);
        if (pen == DoodlePen.ERASER) {
            paint.setShader(new BitmapShader(doodle.getBitmap(), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        } else if (pen == DoodlePen.MOSAIC && (color == null || !color.isMosaic())) {
            getMosaicColor(doodle, 20).config(paint);
        } else if (color != null) {
            color.config(paint);
        }
    }

    /** A colour that paints {@code doodle}'s picture pixelated in blocks of {@code level} pixels. */
    public static DoodleColor getMosaicColor(IDoodle doodle, int level) {
        return new DoodleColor(doodle.getBitmap(), level);
    }

    public void start(float x, float y) {
        path.reset();
        path.moveTo(x, y);
        path.lineTo(x + 0.1f, y); // so that a tap leaves a dot
        lastX = x;
        lastY = y;
    }

    public void extend(float x, float y) {
        path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
        lastX = x;
        lastY = y;
    }

    public void finish() { path.lineTo(lastX, lastY); }

    @Override
    public void draw(Canvas canvas) { canvas.drawPath(path, paint); }
}
