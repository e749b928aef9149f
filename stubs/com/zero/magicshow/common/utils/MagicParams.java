// Stand-in for the MagicShow library: a small working replacement written for this app, only the members the app calls.
package com.zero.magicshow.common.utils;

import android.content.Context;

public class MagicParams {
    /** The application context, set by the app (or by the first filter view). */
    public static Context context;
}
