package com.melrebex.sdk.api;

import android.content.Context;

import com.talrimex.telenormywallet.R;

/**
 * The server no longer serves this version of the app: an update is mandatory.
 */
public class UnsupportedVersionException extends AppSdkException {

    private static final long serialVersionUID = 1L;

    public UnsupportedVersionException(Context context) {
        // Carries no cause; a null context throws while the user text is looked up.
        super("Unsupported version", context.getString(R.string.app_sdk_general_unsupported_version));
    }
}
