// Stand-in for the Anko commons library: a small working replacement written for this app, only the members the app calls.
package org.jetbrains.anko.internals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import java.io.Serializable;

import kotlin.Pair;

public final class AnkoInternals {
    private AnkoInternals() {}

    /** Starts {@code activity} with the pairs as intent extras. */
    public static void internalStartActivity(Context ctx, Class<? extends Activity> activity, Pair<String, ?>[] params) {
        Intent intent = new Intent(ctx, activity);
        if (params != null) {
            for (Pair<String, ?> p : params) putExtra(intent, p.getFirst(), p.getSecond());
        }
        if (!(ctx instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }

    /** Boxed primitives, String and arrays are Serializable, and Bundle stores them as they are. */
    private static void putExtra(Intent intent, String key, Object value) {
        if (value == null || value instanceof Serializable) intent.putExtra(key, (Serializable) value);
        else if (value instanceof CharSequence) intent.putExtra(key, (CharSequence) value);
        else if (value instanceof Parcelable) intent.putExtra(key, (Parcelable) value);
        else throw new IllegalArgumentException("Intent extra " + key + " has wrong type " + value.getClass().getName());
    }
}
