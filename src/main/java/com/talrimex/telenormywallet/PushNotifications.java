package com.talrimex.telenormywallet;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

/**
 * Push notifications of the host activity: registering it as the app's screen for pushes, and
 * prompting the user to switch notifications on.
 */
public final class PushNotifications {
    /**
     * Static helpers only; no instances.
     */
    private PushNotifications() {
    }

    /** Asks for the notification permission where the user has not granted it. */
    public static void register(Activity activity) {
        // When permission is already enabled, nothing is asked.
        NotificationPermission permission = new NotificationPermission(activity);
        if (!permission.isEnabled()) {
            // The answer comes back in the activity's permission result under
            // PermissionRequestTask.REQUEST_CODE.
            permission.requestPermission(PermissionRequestTask.REQUEST_CODE);
        }
    }

    /** Shows the message; the positive button opens the app's notification settings. */
    public static void showPrompt(final Activity activity, String message, int positiveButton, int negativeButton) {
        // The negative button has no listener; the dialog just closes.
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(positiveButton, (d, w) -> activity.startActivity(
                        new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName())))
                .setNegativeButton(negativeButton, null)
                .show();
    }
}
