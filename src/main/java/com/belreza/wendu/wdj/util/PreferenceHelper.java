/*
 * Reads and writes string values in a private SharedPreferences file chosen by name.
 */
package com.belreza.wendu.wdj.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Strings kept in the named SharedPreferences.
 */
public class PreferenceHelper {
    private final SharedPreferences preferences;

    public PreferenceHelper(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        preferences.edit().putString(key, value).apply();
    }
}
