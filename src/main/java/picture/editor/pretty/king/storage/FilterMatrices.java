package picture.editor.pretty.king.storage;

import java.util.Arrays;
import java.util.List;

/** Colour matrices (4x5, as android.graphics.ColorMatrix takes them) of the overlay effects; the first is the original. */
public final class FilterMatrices {
    private FilterMatrices() {
    }

    public static List<float[]> getFilterList() {
        return Arrays.asList(
                new float[]{1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0},
                new float[]{0.33f, 0.59f, 0.11f, 0, 0, 0.33f, 0.59f, 0.11f, 0, 0, 0.33f, 0.59f, 0.11f, 0, 0, 0, 0, 0, 1, 0},
                new float[]{0.393f, 0.769f, 0.189f, 0, 0, 0.349f, 0.686f, 0.168f, 0, 0, 0.272f, 0.534f, 0.131f, 0, 0, 0, 0, 0, 1, 0},
                new float[]{-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0},
                new float[]{1.2f, 0, 0, 0, 20, 0, 1, 0, 0, 0, 0, 0, 0.8f, 0, 0, 0, 0, 0, 1, 0},
                new float[]{0.8f, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1.2f, 0, 20, 0, 0, 0, 1, 0});
    }
}
