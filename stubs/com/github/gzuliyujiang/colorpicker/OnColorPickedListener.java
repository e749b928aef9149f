// Stand-in for the AndroidPicker ColorPicker library: a small working replacement written for this app, only the members the app calls.
package com.github.gzuliyujiang.colorpicker;

public interface OnColorPickedListener {
    void onColorPicked(int pickedColor);
}
