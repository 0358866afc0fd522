/*
 * Builds an AppSdkException whose second argument is the localized invalid-MPIN string, fetched
 * through the supplied context.
 */
package com.melrebex.sdk.api.auth;

import android.content.Context;

import com.melrebex.sdk.api.AppSdkException;
import com.talrimex.telenormywallet.R;

/**
 * No valid MPIN was entered.
 */
public class InvalidMPinException extends AppSdkException {

    private static final long serialVersionUID = 1L;

    /**
     * A null context throws NullPointerException.
     */
    public InvalidMPinException(Context context) {
        super("Invalid MPIN", context.getString(R.string.app_sdk_auth_invalid_mpin));
    }
}
