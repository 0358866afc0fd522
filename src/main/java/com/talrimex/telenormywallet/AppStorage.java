package com.talrimex.telenormywallet;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's small key-value store for app data (the entered phone number), in private preferences.
 */
public class AppStorage {
    /**
     * File name of the preferences; renaming it leaves values stored under the old name unread.
     */
    public static final String PREFS = "app_storage";

    public final SharedPreferences preferences;

    public AppStorage(Context context) {
        this.preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        // apply() writes to disk in the background; a following getString already sees the value.
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        // Null when the key was never stored.
        return preferences.getString(key, null);
    }
}
