/*
 * Stores the two byte arrays as Base64 strings without line breaks in a private preferences file.
 * It decodes them back on read and removes both together on clear().
 */
package com.talrimex.telenormywallet;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

/**
 * Keeps BiometricAuthManager's encrypted PIN and its IV in the app's private preferences.
 */
public class PinStorage {
    public static final String PREFS = "biometric_pin";
    public static final String KEY_PIN = "pin";
    public static final String KEY_IV = "iv";

    public final SharedPreferences preferences;

    public PinStorage(Context context) {
        this.preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Checks only the PIN key, which saveEncryptedPin and clear() always write and remove together
     * with the IV.
     */
    public boolean hasEncryptedPin() {
        return preferences.contains(KEY_PIN);
    }

    /**
     * Both keys go into one edit, so the PIN and its IV are replaced together. apply() writes the
     * change in the background without blocking.
     */
    public void saveEncryptedPin(byte[] cipherText, byte[] iv) {
        preferences.edit()
                .putString(KEY_PIN, Base64.encodeToString(cipherText, Base64.NO_WRAP))
                .putString(KEY_IV, Base64.encodeToString(iv, Base64.NO_WRAP))
                .apply();
    }

    /**
     * Returns null when nothing has been saved or the data has been cleared.
     */
    public byte[] getEncryptedPin() {
        String value = preferences.getString(KEY_PIN, null);
        return value == null ? null : Base64.decode(value, Base64.NO_WRAP);
    }

    public byte[] getIv() {
        String value = preferences.getString(KEY_IV, null);
        return value == null ? null : Base64.decode(value, Base64.NO_WRAP);
    }

    public void clear() {
        preferences.edit().remove(KEY_PIN).remove(KEY_IV).apply();
    }
}
