package com.melrebex.stubs;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

import java.util.Collections;
import java.util.Map;

/**
 * Stand-in for the browser engine's request of a WebView (Robolectric's WebView loads nothing):
 * loading a URL hands the page's request, with the Accept header a browser sends, to the view's
 * WebViewClient.shouldInterceptRequest, as Chromium does before it fetches the page. The 3-D Secure
 * browser values (ThreeDSecureBrowser) are read from that request. Used by tests through
 * {@code @Config(shadows = WebViewRequestStandIn.class)}.
 */
@Implements(WebView.class)
public class WebViewRequestStandIn extends ShadowWebView {
    public static final String ACCEPT = "text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8";

    @RealObject
    WebView realView;

    @Implementation
    @Override
    protected void loadUrl(String url) {
        super.loadUrl(url);
        WebViewClient client = getWebViewClient();
        if (client != null) {
            // Called synchronously and for the page only; a real WebView calls it on a background
            // thread for every resource.
            client.shouldInterceptRequest(realView, request(url));
        }
    }

    static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.singletonMap("Accept", ACCEPT); }
        };
    }
}
