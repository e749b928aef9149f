// Stand-in for the Doodle library: a small working replacement written for this app, only the members the app calls.
package cn.hzw.doodle.core;

import android.graphics.Canvas;

/** One drawn thing (a stroke), drawn on a canvas in bitmap coordinates. */
public interface IDoodleItem {
    void draw(Canvas canvas);
}
