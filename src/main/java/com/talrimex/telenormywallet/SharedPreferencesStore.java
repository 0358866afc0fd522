/*
 * Implements SettingsStore over the SharedPreferences a subclass supplies, fetched again on every
 * call. Getters that take a default return it when the key is absent. Getters without a default
 * first call checkKeyExists, so a missing key throws IllegalStateException and their built-in
 * fallbacks never stand in for it.
 */
package com.talrimex.telenormywallet;

import android.content.SharedPreferences;

import java.math.BigInteger;

public abstract class SharedPreferencesStore implements SettingsStore {
    public abstract SharedPreferences getPreferences() ;
    @Override
    public BigInteger getBigInteger(String key, BigInteger def){
        // BigIntegers are stored as decimal strings. def must be non-null because its text is the
        // fallback, and stored text that is not a number makes the constructor throw
        // NumberFormatException.
        return new BigInteger(getPreferences().getString(key, def.toString()));
    }
    @Override
    public long getLong(String key) {
        checkKeyExists(key);
        return getPreferences().getLong(key,0);
    }
    @Override
    public int getInt(String key, int def){
        return getPreferences().getInt(key, def);
    }
    @Override
    public boolean getBoolean(String key, boolean def){

        return getPreferences().getBoolean(key, def);
    }
    @Override
    public boolean contains(String key) {
        return  getPreferences().contains(key);
    }

    @Override
    public boolean getBoolean(String key) {
        checkKeyExists(key);
        return getPreferences().getBoolean(key,false);
    }
    @Override
    public String getString(String key){
        checkKeyExists(key);
        return getPreferences().getString(key,null);
    }

    @Override
    public long getLong(String key, long def){
        return getPreferences().getLong(key, def);
    }
    @Override
    public String getString(String key, String def){
        return getPreferences().getString(key, def);
    }
    @Override
    public int getInt(String key) {
        checkKeyExists(key);
        return getPreferences().getInt(key,0);
    }
    @Override
    public BigInteger getBigInteger(String key){
        // Goes through getString(key), so a missing key also throws IllegalStateException here.
        return new BigInteger(getString(key));
    }
    public final void checkKeyExists(String key){
        if(!contains(key)){
            throw new IllegalStateException("SharedPreferences key not found");
        }
    }
}
