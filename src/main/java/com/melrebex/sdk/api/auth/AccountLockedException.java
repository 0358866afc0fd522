package com.melrebex.sdk.api.auth;

import android.content.Context;

import com.melrebex.sdk.api.AppSdkException;
import com.talrimex.telenormywallet.R;

/**
 * The account is locked after too many wrong MPINs.
 */
public class AccountLockedException extends AppSdkException {

    private static final long serialVersionUID = 1L;

    public AccountLockedException(Context context) {
        // Carries no cause; the user text is looked up in the given Context's resources.
        super("Account locked", context.getString(R.string.app_sdk_auth_account_locked));
    }
}
