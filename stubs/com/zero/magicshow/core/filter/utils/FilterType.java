// Stand-in for the MagicShow library: a small working replacement written for this app, only the members the app calls.
package com.zero.magicshow.core.filter.utils;

/** Colour filters, each a 4x5 colour matrix; listed below by its R, G and B rows (alpha is kept). */
public enum FilterType {
    NONE(1, 0, 0, 0, 0, /**/ 0, 1, 0, 0, 0, /**/ 0, 0, 1, 0, 0),
    WARM(1.1f, 0, 0, 0, 12, /**/ 0, 1.02f, 0, 0, 4, /**/ 0, 0, 0.85f, 0, -8),
    COOL(0.88f, 0, 0, 0, -6, /**/ 0, 1, 0, 0, 2, /**/ 0, 0, 1.12f, 0, 14),
    SEPIA(0.393f, 0.769f, 0.189f, 0, 0, /**/ 0.349f, 0.686f, 0.168f, 0, 0, /**/ 0.272f, 0.534f, 0.131f, 0, 0),
    GRAY(0.299f, 0.587f, 0.114f, 0, 0, /**/ 0.299f, 0.587f, 0.114f, 0, 0, /**/ 0.299f, 0.587f, 0.114f, 0, 0),
    VIVID(1.44f, -0.4f, -0.04f, 0, 0, /**/ -0.12f, 1.24f, -0.12f, 0, 0, /**/ -0.12f, -0.4f, 1.52f, 0, 0),
    FADE(0.8f, 0.1f, 0.1f, 0, 30, /**/ 0.1f, 0.8f, 0.1f, 0, 30, /**/ 0.1f, 0.1f, 0.8f, 0, 30),
    INVERT(-1, 0, 0, 0, 255, /**/ 0, -1, 0, 0, 255, /**/ 0, 0, -1, 0, 255),
    NOSTALGIA(0.6f, 0.3f, 0.1f, 0, 20, /**/ 0.2f, 0.7f, 0.1f, 0, 10, /**/ 0.2f, 0.3f, 0.4f, 0, 0);

    private final float[] matrix = new float[20];

    FilterType(float... rgbRows) {
        System.arraycopy(rgbRows, 0, matrix, 0, 15);
        matrix[18] = 1;
    }

    /** A copy of this filter's 4x5 colour matrix. */
    public float[] getMatrix() { return matrix.clone(); }
}
