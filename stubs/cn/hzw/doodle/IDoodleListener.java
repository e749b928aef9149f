// Stand-in for the Doodle library: a small working replacement written for this app, only the members the app calls.
package cn.hzw.doodle;

import android.graphics.Bitmap;
import cn.hzw.doodle.core.IDoodle;

public interface IDoodleListener {
    /** The picture with every item drawn on it, at the picture's own resolution. */
    void onSaved(IDoodle doodle, Bitmap doodleBitmap, Runnable callback);

    /** The view has its size; pens, colours and sizes may be set now. */
    void onReady(IDoodle doodle);
}
