package com.luck.picture.lib.tools;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the picture library's SPUtils: a SharedPreferences store, with the members the app calls.
 */
public class SPUtils {
    private final SharedPreferences preferences;

    private SPUtils(Context context) {
        preferences = context.getSharedPreferences("sp_utils", Context.MODE_PRIVATE);
    }

    /** The store of the running application (the platform keeps one per name). */
    public static SPUtils getInstance() {
        return new SPUtils(ActivityThread.currentApplication());
    }

    /** The stored value, or "" when there is none. */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
