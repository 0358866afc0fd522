package com.talrimex.telenormywallet;

import android.app.NotificationChannel;

/**
 * Makes the notification channel NotificationHelper posts on (Android O and later). Written with
 * only the members its caller uses.
 */
public final class NotificationChannels {
    private NotificationChannels() {
    }

    /**
     * Needs API 26, so callers must check for Android O or later before calling.
     */
    public static NotificationChannel create(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }
}
