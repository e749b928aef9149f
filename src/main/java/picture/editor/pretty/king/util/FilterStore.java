package picture.editor.pretty.king.util;

import android.content.Context;
import android.content.SharedPreferences;

/** A small SharedPreferences store of the camera tab's choices. */
public final class FilterStore {
    private final SharedPreferences prefs;

    public FilterStore(Context context, String spName) {
        prefs = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public int getInt(String key, int def) {
        return prefs.getInt(key, def);
    }
}
