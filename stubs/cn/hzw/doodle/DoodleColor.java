// Stand-in for the Doodle library: a small working replacement written for this app, only the members the app calls.
package cn.hzw.doodle;

import android.graphics.*;

/** A plain colour, or a pixelated copy of the picture (mosaic) drawn through a shader. */
public class DoodleColor {
    private final int color;
    private final int level;
    private final BitmapShader shader;

    public DoodleColor(int color) {
        this.color = color;
        this.level = 0;
        this.shader = null;
    }

    /** Mosaic of {@code source} with square blocks of {@code level} bitmap pixels. */
    public DoodleColor(Bitmap source, int level) {
        this.color = 0xFF000000;
        this.level = Math.max(1, level);
        int w = source.getWidth(), h = source.getHeight();
        int sw = Math.max(1, Math.round((float) w / this.level));
        int sh = Math.max(1, Math.round((float) h / this.level));
        Bitmap small = Bitmap.createScaledBitmap(source, sw, sh, true);
        shader = new BitmapShader(small, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix m = new Matrix();
        m.setScale((float) w / sw, (float) h / sh);
        shader.setLocalMatrix(m);
    }

    public int getColor() { return color; }
    public int getLevel() { return level; }
    public boolean isMosaic() { return shader != null; }

    /** Sets the paint up to draw in this colour. */
    public void config(Paint paint) {
        paint.setColor(color);
        paint.setShader(shader);
        paint.setFilterBitmap(shader == null);
    }
}
