package picture.editor.pretty.king.entity;

import android.graphics.Typeface;

public final class TypefaceModel {
    private final String name;
    private final Typeface typeface;

    public TypefaceModel(String name, Typeface typeface) {
        this.name = name;
        this.typeface = typeface;
    }

    public final Typeface getTypeface() {
        return this.typeface;
    }

    public final String getName() {
        return this.name;
    }
}
