/*
 * Gives AppSdkException a fixed English description and the localized invalid-verification-code
 * string, which is resolved once, at construction, from the context's resources.
 */
package com.melrebex.sdk.api.auth;

import android.content.Context;

import com.melrebex.sdk.api.AppSdkException;
import com.talrimex.telenormywallet.R;

/**
 * The phone number verification code is not valid.
 */
public class InvalidPhoneNumberVerificationCodeException extends AppSdkException {

    private static final long serialVersionUID = 1L;

    /**
     * Requires a non-null context.
     */
    public InvalidPhoneNumberVerificationCodeException(Context context) {
        super("Invalid phone number verification code", context.getString(R.string.app_sdk_auth_invalid_verification_code));
    }
}
