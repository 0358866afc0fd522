/*
 * Hands AppSdkException a constant English text and the localized account-not-found string, read
 * from the context's resources when constructed.
 */
package com.melrebex.sdk.api.auth;

import android.content.Context;

import com.melrebex.sdk.api.AppSdkException;
import com.talrimex.telenormywallet.R;

/**
 * No account was found for this phone number.
 */
public class AccountNotFoundException extends AppSdkException {

    private static final long serialVersionUID = 1L;

    /**
     * The context must not be null, because getString is called on it directly.
     */
    public AccountNotFoundException(Context context) {
        super("Account not found", context.getString(R.string.app_sdk_auth_account_not_found));
    }
}
