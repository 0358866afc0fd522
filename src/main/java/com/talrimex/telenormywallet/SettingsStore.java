package com.talrimex.telenormywallet;

import java.math.BigInteger;

/**
 * Typed read access to the app's settings by key; the one-argument getters need the key present.
 */
public interface SettingsStore {
    boolean contains(String key);

    /**
     * The key must be present; use contains() first or the overload with a default.
     */
    String getString(String key);

    /**
     * def is returned when the key is absent.
     */
    String getString(String key, String def);

    int getInt(String key);

    int getInt(String key, int def);

    long getLong(String key);

    long getLong(String key, long def);

    boolean getBoolean(String key);

    boolean getBoolean(String key, boolean def);

    BigInteger getBigInteger(String key);

    BigInteger getBigInteger(String key, BigInteger def);
}
