/*
 * Implements SettingsStore by reading each typed value straight from the wrapped
 * SharedPreferences; BigInteger values are stored as strings and parsed on each read.
 */
package com.talrimex.telenormywallet;

import android.content.SharedPreferences;

import java.math.BigInteger;

/**
 * SettingsStore over SharedPreferences. The getters that take a default fall back to it.
 * The one-argument getters throw IllegalArgumentException when the key is absent.
 */
public class PreferencesSettings implements SettingsStore {
    public final SharedPreferences preferences;

    public PreferencesSettings(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    @Override
    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    @Override
    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }
    @Override
    public BigInteger getBigInteger(String key, BigInteger defaultValue) {
        // A present key is parsed, not defaulted: a stored string that is not an integer throws
        // ClassCastException instead of returning defaultValue.
        return (preferences.contains(key) ? getBigInteger(key) : defaultValue);
    }

    @Override
    public boolean getBoolean(String key) {
        // The fallback passed after requireKey is never returned, because requireKey has already
        // confirmed that the key exists.
        return preferences.getBoolean(requireKey(key), false);
    }

    @Override
    public String getString(String key) {
        return preferences.getString(requireKey(key), null);
    }

    @Override
    public int getInt(String key) {
        return preferences.getInt(requireKey(key), 0);
    }

    @Override
    public long getLong(String key) {
        return preferences.getLong(requireKey(key), 0);
    }

    @Override
    public BigInteger getBigInteger(String key) {
        try {
            // A missing key fails in requireKey with IllegalArgumentException. A stored "42"
            // yields 42, while "4x2" turns into a ClassCastException naming the key.
            return new BigInteger(getString(key));
        } catch (NumberFormatException e) {
            throw new ClassCastException("Not a BigInteger: " + key);
        }
    }

    @Override
    public boolean contains(String key) {
        return preferences.contains(key);
    }

    /**
     * Returns the key unchanged so calls can wrap it inline as their first argument.
     */
    public final String requireKey(String key) {
        if (!preferences.contains(key)) {
            throw new IllegalArgumentException("Setting not found: " + key);
        }
        return key;
    }
}
