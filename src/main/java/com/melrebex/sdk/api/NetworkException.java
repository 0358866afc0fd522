package com.melrebex.sdk.api;

import android.content.Context;

import com.talrimex.telenormywallet.R;

/**
 * The server could not be reached or answered with an HTTP error.
 */
public class NetworkException extends AppSdkException {

    private static final long serialVersionUID = 1L;

    public NetworkException(Context context, Exception cause) {
        // The user text is read from the Context's resources, so a null context throws here.
        super("Network error", context.getString(R.string.app_sdk_general_network_error), cause);
    }
}
