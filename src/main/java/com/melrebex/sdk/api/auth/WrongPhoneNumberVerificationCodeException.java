/*
 * Supplies AppSdkException with a fixed English text and the localized wrong-verification-code
 * string, resolved once from the context's resources at construction.
 */
package com.melrebex.sdk.api.auth;

import android.content.Context;

import com.melrebex.sdk.api.AppSdkException;
import com.talrimex.telenormywallet.R;

/**
 * The phone number verification code was wrong.
 */
public class WrongPhoneNumberVerificationCodeException extends AppSdkException {

    private static final long serialVersionUID = 1L;

    /**
     * A null context throws NullPointerException.
     */
    public WrongPhoneNumberVerificationCodeException(Context context) {
        super("Wrong phone number verification code", context.getString(R.string.app_sdk_auth_wrong_verification_code));
    }
}
