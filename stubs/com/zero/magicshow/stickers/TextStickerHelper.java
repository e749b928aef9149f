// Stand-in for the MagicShow library: a small working replacement written for this app, only the members the app calls.
package com.zero.magicshow.stickers;

import android.graphics.Color;
import android.graphics.Typeface;

public class TextStickerHelper {
    public static void addText(StickerView view, String text, Integer color) {
        addText(view, text, color, Typeface.DEFAULT);
    }

    /** Adds {@code text} centred on {@code view}; a null colour means white. */
    public static void addText(StickerView view, String text, Integer color, Typeface typeface) {
        if (view == null || text == null || text.isEmpty()) return;
        float density = view.getResources().getDisplayMetrics().density;
        float size = view.getWidth() > 0 ? Math.max(16 * density, view.getWidth() / 10f) : 32 * density;
        view.addTextSticker(text, color == null ? Color.WHITE : color, typeface == null ? Typeface.DEFAULT : typeface, size);
    }
}
