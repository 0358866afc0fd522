package com.talrimex.telenormywallet;

import android.app.ActivityManager;
import androidx.annotation.NonNull;

/**
 * Helper for accessing features in {@link ActivityManager}.
 */
public final class ActivityManagerCompat {
    /**
     * Returns whether this is a low-RAM device.
     *
     * @param activityManager ActivityManager context retrieving device information from.
     */
    public static boolean isLowRamDevice(@NonNull ActivityManager activityManager) {
        // Calls the platform method directly, with no SDK version check.
        return activityManager.isLowRamDevice();
    }
}
