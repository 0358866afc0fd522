/*
 * Settings store backed by a Properties object. The getters without a default go through
 * requireKey and throw IllegalArgumentException for an absent key. The numeric and boolean getters
 * parse the trimmed string. Their default variants fall back to the default only when the key is
 * absent, so a present but malformed number still throws NumberFormatException.
 */
package com.talrimex.telenormywallet;

import java.math.BigInteger;
import java.util.Properties;

/**
 * SettingsStore over the SDK's config Properties (Config.createSettings). The one-argument getters
 * throw IllegalArgumentException when the key is absent.
 */
public class PropertiesSettings implements SettingsStore {
    public final Properties properties;

    public PropertiesSettings(Properties properties) {
        this.properties = properties;
    }

    /** The settings, each key with its value (what RndActivity shows as the app settings). */
    @Override
    public String toString() {
        return properties.toString();
    }

    @Override
    public boolean contains(String key) {
        // containsKey looks only at this table's entries, while getProperty also consults the
        // Properties defaults. A key set only as a default therefore counts as absent here and in
        // requireKey.
        return properties.containsKey(key);
    }

    @Override
    public String getString(String key) {
        return properties.getProperty(requireKey(key));
    }

    @Override
    public String getString(String key, String def) {
        // Unlike the one-argument form, an absent key returns def instead of throwing.
        return properties.getProperty(key, def);
    }

    @Override
    public int getInt(String key) {
        // The value is trimmed first, so " 30 " reads as 30.
        return Integer.parseInt(getString(key).trim());
    }

    @Override
    public int getInt(String key, int def) {
        return contains(key) ? getInt(key) : def;
    }

    @Override
    public long getLong(String key) {
        return Long.parseLong(getString(key).trim());
    }

    @Override
    public long getLong(String key, long def) {
        return contains(key) ? getLong(key) : def;
    }

    @Override
    public boolean getBoolean(String key) {
        // Boolean.parseBoolean gives true only for "true" in any case, so "yes" or "1" read as
        // false rather than failing.
        return Boolean.parseBoolean(getString(key).trim());
    }

    @Override
    public boolean getBoolean(String key, boolean def) {
        return contains(key) ? getBoolean(key) : def;
    }

    @Override
    public BigInteger getBigInteger(String key) {
        return new BigInteger(getString(key).trim());
    }

    @Override
    public BigInteger getBigInteger(String key, BigInteger def) {
        return contains(key) ? getBigInteger(key) : def;
    }

    /**
     * Returns the key unchanged so the check can wrap the lookup inline.
     */
    public final String requireKey(String key) {
        if (!properties.containsKey(key)) {
            throw new IllegalArgumentException("Setting not found: " + key);
        }
        return key;
    }
}
