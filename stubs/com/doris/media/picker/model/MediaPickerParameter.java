// Stand-in for the media-picker library: a small working replacement written for this app, only the members the app calls.
package com.doris.media.picker.model;

import java.io.Serializable;

/** Options handed to the picker screen. */
public class MediaPickerParameter implements Serializable {
    private int pageColor = 0xFFFFFFFF;
    private boolean statusDark;

    public MediaPickerParameter pageColor(int color) {
        pageColor = color;
        return this;
    }

    /** Dark status bar (light icons) on the picker page. */
    public MediaPickerParameter statusThemeDark() {
        statusDark = true;
        return this;
    }

    public int getPageColor() { return pageColor; }

    public boolean isStatusDark() { return statusDark; }
}
