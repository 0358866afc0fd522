/*
 * Wraps one activity: isEnabled reports the app-wide notification switch through
 * NotificationManagerCompat, and requestPermission asks for POST_NOTIFICATIONS with the caller's
 * request code, whose answer goes to that activity.
 */
package com.talrimex.telenormywallet;

import android.Manifest;
import android.app.Activity;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;

/**
 * The notification permission of the host activity (a runtime permission from Android 13).
 */
public class NotificationPermission {
    public final Activity activity;

    public NotificationPermission(Activity activity) {
        this.activity = activity;
    }

    public boolean isEnabled() {
        return NotificationManagerCompat.from(activity).areNotificationsEnabled();
    }

    public void requestPermission(int requestCode) {
        // Below API 33 nothing is requested and no result callback follows, so the state can only
        // be read through isEnabled.
        if (Build.VERSION.SDK_INT >= 33) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.POST_NOTIFICATIONS}, requestCode);
        }
    }
}
