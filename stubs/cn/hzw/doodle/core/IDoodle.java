// Stand-in for the Doodle library: a small working replacement written for this app, only the members the app calls.
package cn.hzw.doodle.core;

import android.graphics.Bitmap;

/** A drawing surface over a picture; items are kept in bitmap coordinates. */
public interface IDoodle {
    Bitmap getBitmap();
    void addItem(IDoodleItem item);
    int getItemCount();
    boolean undo();
    void save();
}
