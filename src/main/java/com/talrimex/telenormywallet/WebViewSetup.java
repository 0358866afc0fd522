package com.talrimex.telenormywallet;

import android.content.Context;
import android.webkit.CookieManager;

/**
 * Process-wide WebView settings the SDK's 3-D Secure pages rely on: the issuer's pages keep their
 * session in cookies.
 */
public final class WebViewSetup {

    public static void apply(Context context) {
        // CookieManager is process-wide, so this setting covers every WebView in the app.
        CookieManager.getInstance().setAcceptCookie(true);
    }
}
