/*
 * Reports a failed issuer verification page load, with a fixed English message and looked-up text.
 */
package com.melrebex.sdk.api.bankcard;

import android.content.Context;

import com.melrebex.sdk.api.AppSdkException;
import com.talrimex.telenormywallet.R2;

public class IssuerVerificationPageLoadException extends AppSdkException {

    public IssuerVerificationPageLoadException(Context context, String cardHashHex) {
        // The looked-up string is a format pattern, and cardHashHex fills its placeholder.
        super("Web page load error",
                String.format(context.getString(R2.string.app_sdk_webview_page_load_error), cardHashHex));
    }
}
