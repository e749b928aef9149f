package picture.editor.pretty.king.storage;

import java.util.Arrays;
import java.util.List;

/** Brush and text colours; the first entry stands for the colour picker. */
public final class ColorPalette {
    public static final List<Integer> colors = Arrays.asList(
            0xFFFFFFFF, 0xFFFF0000, 0xFFFF9800, 0xFFFFEB3B, 0xFF4CAF50, 0xFF00BCD4,
            0xFF2196F3, 0xFF9C27B0, 0xFFE91E63, 0xFF795548, 0xFF9E9E9E, 0xFF000000);

    private ColorPalette() {
    }
}
