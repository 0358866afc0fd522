/*
 * Passes AppSdkException a fixed English text plus the localized account-exists string, which is
 * resolved once, when the exception is constructed.
 */
package com.melrebex.sdk.api.auth;

import android.content.Context;

import com.melrebex.sdk.api.AppSdkException;
import com.talrimex.telenormywallet.R;

/**
 * An account already exists for this phone number.
 */
public class AccountAlreadyExistException extends AppSdkException {

    private static final long serialVersionUID = 1L;

    /**
     * A null context fails here with NullPointerException.
     */
    public AccountAlreadyExistException(Context context) {
        super("Account already exists", context.getString(R.string.app_sdk_auth_account_exists));
    }
}
