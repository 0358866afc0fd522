/*
 * Wraps a fixed English text and the localized verification-locked string into an AppSdkException;
 * the localized text is looked up once, when the exception is created.
 */
package com.melrebex.sdk.api.auth;

import android.content.Context;

import com.melrebex.sdk.api.AppSdkException;
import com.talrimex.telenormywallet.R;

/**
 * Phone number verification was stopped after too many wrong codes.
 */
public class PhoneNumberVerificationCodeLockedException extends AppSdkException {

    private static final long serialVersionUID = 1L;

    /**
     * Passing a null context throws NullPointerException here.
     */
    public PhoneNumberVerificationCodeLockedException(Context context) {
        super("Phone number verification locked", context.getString(R.string.app_sdk_auth_verification_code_locked));
    }
}
