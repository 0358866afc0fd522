/*
 * Creates an AppSdkException from a constant English text and the localized wrong-MPIN string
 * taken from the given context.
 */
package com.melrebex.sdk.api.auth;

import android.content.Context;

import com.melrebex.sdk.api.AppSdkException;
import com.talrimex.telenormywallet.R;

/**
 * The MPIN was wrong.
 */
public class WrongMPinException extends AppSdkException {

    private static final long serialVersionUID = 1L;

    /**
     * The context must be non-null.
     */
    public WrongMPinException(Context context) {
        super("Wrong MPIN", context.getString(R.string.app_sdk_auth_wrong_mpin));
    }
}
