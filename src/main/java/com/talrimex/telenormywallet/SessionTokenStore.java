package com.talrimex.telenormywallet;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Where CorePackage keeps the MPIN server's session token between calls (private preferences);
 * cleared when the connection is given up (SessionEventHandler).
 */
public class SessionTokenStore {
    public static final String PREFS_NAME = "session_token";
    public final SharedPreferences preferences;

    public SessionTokenStore(Context context) {
        // MODE_PRIVATE keeps this preferences file readable by this app only.
        this.preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void clear() {
        // apply() writes to disk in the background, but the in-memory preferences are empty as
        // soon as this returns.
        preferences.edit().clear().apply();
    }
}
