/*
 * Thin wrappers over Android's Base64 using NO_WRAP, so encoded text has no line breaks.
 */
package com.talrimex.telenormywallet;

import android.util.Base64;

public class Base64Encoder {

    public static byte[] decodeBase64 (String base64) {
        return Base64.decode(base64, Base64.NO_WRAP);
    }

    public static String encodeBase64 (byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
