/*
 * Opens a URL as a Trusted Web Activity by way of a CustomTabsIntent. The intent must already
 * carry a session binder under the custom tabs session extra; otherwise IllegalArgumentException
 * is thrown before anything is launched. After that check, the launch flag is set to true and the
 * URL is opened with the given context.
 */
package com.talrimex.telenormywallet;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.app.BundleCompat;
import androidx.annotation.NonNull;

public class TrustedWebActivityLauncher {
    public static final String TRUSTED_WEB_ACTIVITY_EXTRA = "android.support.customtabs.extra.LAUNCH_AS_TRUSTED_WEB_ACTIVITY";

    public static void launch(@NonNull Context context,
                              @NonNull CustomTabsIntent intent,
                              @NonNull Uri url) {
        Bundle extras = intent.intent.getExtras();
        IBinder session = BundleCompat.getBinder(extras, "android.support.customtabs.extra.SESSION");
        if (session == null) {
            throw new IllegalArgumentException("Given CustomTabsIntent should be associated with" +
                    " a valid CustomTabsSession");
        }

        // Mark the intent as launching a Trusted Web Activity.
        intent.intent.putExtra(TRUSTED_WEB_ACTIVITY_EXTRA, true);
        // The flag is written into the CustomTabsIntent's own Intent, so it stays set if the same
        // CustomTabsIntent is launched again later.
        intent.launchUrl(context, url);
    }
}
