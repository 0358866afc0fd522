/*
 * Collects browser and device values for a 3-D Secure challenge into one ChallengeParams and hands
 * them to a callback. startChallenge creates a WebView and adds its user agent. It then installs a
 * client that records the Accept request header, loads a local URL and adds six device values.
 * Both the header path and the device path call handleResult. That method fires the callback only
 * when exactly eight entries are present, so delivery happens on whichever path brings the count
 * to eight.
 */
package com.talrimex.telenormywallet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.DisplayMetrics;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melrebex.sdk.core.engine.thin.common.model.StringKeyValue;

import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public class ThreeDSecureBrowser {

    public static final Logger LOG = Logger.forClass(ThreeDSecureBrowser.class);

    public static void dispatch(final ChallengeCallback callback, final ChallengeParams params) {
        handleResult(callback, params);
    }

    public static Logger getLogger() {
        return LOG;
    }

    public static void handleResult(final ChallengeCallback callback, final ChallengeParams params) {
        LOG.e(params.toString());
        // Report only once all eight browser values are collected.
        if (params.size() == 8) {
            callback.onResult(params);
        }
    }

    @RequiresApi(api = 21)
    public static void setupInterceptor(final WebView webView, final ChallengeParams params, final ChallengeCallback callback) {
        webView.setWebViewClient(new WebViewClient() {

            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(final WebView view, WebResourceRequest request) {

                // Every header is logged, but only an Accept header, matched case-insensitively,
                // adds a value and triggers a dispatch.
                for(Map.Entry<String, String> entry : request.getRequestHeaders().entrySet()) {
                    if (entry.getKey().equalsIgnoreCase("Accept")) {
                        params.add(new StringKeyValue("3DSecureBrowserAccept", entry.getValue()));
                        dispatch(callback, params);
                    }
                    getLogger().e(entry.getKey() + " - " + entry.getValue());
                }

                // Returning null lets the WebView load the request itself.
                return null;
            }
        });
        webView.loadUrl("https://localhost");
    }

    @SuppressLint("SetJavaScriptEnabled")
    public static void startChallenge(final Context context, final ChallengeCallback callback) {
        WebView t = new WebView(context);
        WebSettings settings = t.getSettings();
        settings.setJavaScriptEnabled(true);
        String agent = settings.getUserAgentString();
        ChallengeParams params = new ChallengeParams();
        params.add(new StringKeyValue("3DSecureBrowserAgent", agent));
        LOG.e("user-agent - " + agent);
        setupInterceptor(t, params, callback);
        addDeviceInfo(context, params, callback);
    }

    @RequiresApi(api = 21)
    public static void addDeviceInfo(final Context context, final ChallengeParams params, final ChallengeCallback callback) {
        String currentLanguage = Locale.getDefault().toLanguageTag();

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float heightPx = displayMetrics.heightPixels;
        float density = displayMetrics.density;
        // Width is converted to density-independent pixels; for example, 1080 px at density 2.75
        // gives 392.7, sent as 392.
        float dpWidth = displayMetrics.widthPixels/density;

        int offset = Calendar.getInstance().get(Calendar.ZONE_OFFSET) + Calendar.getInstance().get(Calendar.DST_OFFSET);
        // The offset in milliseconds becomes minutes with the sign flipped, so UTC+2 (7200000 ms)
        // gives -120.
        int minuteDifference = -(offset/(60*1000));

        params.add(new StringKeyValue("3DSecureBrowserJava", "false"));
        params.add(new StringKeyValue("3DSecureBrowserLang", currentLanguage));
        params.add(new StringKeyValue("3DSecureBrowserColor", "24"));
        // Height is in dp and scaled to 90%; for example, 2200 px at density 2.75 gives 800 dp,
        // then 720.
        String height = String.valueOf((int)(float)(heightPx/density*0.9));
        params.add(new StringKeyValue("3DSecureBrowserHeight", height));
        String width = String.valueOf((int)(dpWidth));
        params.add(new StringKeyValue("3DSecureBrowserWidth", width));
        String timeZone = String.valueOf(minuteDifference);
        params.add(new StringKeyValue("3DSecureBrowserTimeZone", timeZone));

        handleResult(callback, params);
    }
}
