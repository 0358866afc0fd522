/*
 * Logs the user out after a configured period by setting an elapsed-time alarm that sends a
 * broadcast back to this same receiver. Each scheduleLogout call reads the timeout again and
 * either pushes the alarm forward or cancels it, so callers reset the countdown by calling it
 * again. When the alarm fires, onReceive clears the login session.
 */
package com.melrebex.app.main;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;

import androidx.core.content.ContextCompat;

import com.talrimex.telenormywallet.LoginService;
import com.talrimex.telenormywallet.Logger;
import com.talrimex.telenormywallet.ServiceLocator;
import com.talrimex.telenormywallet.SettingsStore;

public class InactivityLogout extends BroadcastReceiver {
    public static final Logger LOGGER = Logger.getLogger(InactivityLogout.class);
    public static final String ACTION = "com.melrebex.app.refapp.InactivityLogout.ACTION";
    public final AlarmManager alarmManager;
    public final PendingIntent logoutIntent;

    /**
     * Converts the stored seconds to milliseconds, for example 300 to 300000; a missing setting
     * gives 0, which disables the logout.
     */
    public final long getTimeoutMillis() {
        final SettingsStore store = (SettingsStore) ServiceLocator.get("AppSettings");
        return 1000 * store.getInt(
                "InactivityLogoutSeconds",
                0
        );
    }

    public void scheduleLogout() {
        final long timeout = getTimeoutMillis();
        if (timeout > 0) {
            // Elapsed realtime keeps counting while the device sleeps, and the WAKEUP type wakes
            // it when the time comes.
            final long atTime = SystemClock.elapsedRealtime() + timeout;
            // Using the same PendingIntent each time replaces any alarm already pending instead of
            // adding a second one.
            alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, atTime, logoutIntent);
        } else {
            alarmManager.cancel(logoutIntent);
        }
    }

    public InactivityLogout(final Context context) {
        this.alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        final Context appContext = context.getApplicationContext();
        // A fixed request code and the same action give the same PendingIntent on every call,
        // which is what lets set and cancel find the earlier alarm.
        logoutIntent =
                PendingIntent.getBroadcast(appContext, 0,
                new Intent(ACTION),
                        PendingIntent.FLAG_IMMUTABLE);

        // Receiver registration flag (not exported)
        ContextCompat
                .registerReceiver(appContext, this, new IntentFilter(ACTION),
                        ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Logged at error level so the logout shows up in the log.
        LOGGER.error("Inactivity logout");
        ((LoginService) ServiceLocator.get("LoginModule")).clearSession();
    }
}
