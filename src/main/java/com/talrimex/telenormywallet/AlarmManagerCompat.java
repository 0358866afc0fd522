package com.talrimex.telenormywallet;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.os.Build;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.annotation.DoNotInline;

/**
 * Helper for accessing features in {@link AlarmManager}.
 */
public final class AlarmManagerCompat {

    /**
     * Schedule an alarm that may also be delivered while the device is idle (API 23 and above).
     *
     * @param type The type of alarm. This should be {@link AlarmManager#ELAPSED_REALTIME},
     *             {@link AlarmManager#ELAPSED_REALTIME_WAKEUP}, {@link AlarmManager#RTC},
     *             or {@link AlarmManager#RTC_WAKEUP}.
     * @param triggerAtMillis time in milliseconds that the alarm should go off,
     *                        using the appropriate clock (depending on the alarm type).
     * @param operation An PendingIntent to be broadcast when the alarm time is
     *                  reached.
     * @see AlarmManager#set
     */
    public static void setAndAllowWhileIdle(@NonNull AlarmManager alarmManager,
                                            int type, long triggerAtMillis, @NonNull PendingIntent operation) {
        // Below API 23 this falls back to set, which gives no guarantee of delivery while the
        // device is idle.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            Api23Impl.setAndAllowWhileIdle(alarmManager, type, triggerAtMillis, operation);
        } else {
            alarmManager.set(type, triggerAtMillis, operation);
        }
    }

    /**
     * Schedule an alarm to be delivered precisely at the stated time.
     *
     * @param type The type of alarm. This should be {@link AlarmManager#ELAPSED_REALTIME},
     *             {@link AlarmManager#ELAPSED_REALTIME_WAKEUP}, {@link AlarmManager#RTC},
     *             or {@link AlarmManager#RTC_WAKEUP}.
     * @param triggerAtMillis time in milliseconds that the alarm should go off,
     *                        using the appropriate clock (depending on the alarm type).
     * @param operation An PendingIntent to be broadcast when the alarm time is
     *                  reached.
     * @see AlarmManager#setExact
     */
    public static void setExact(@NonNull AlarmManager alarmManager,
                                int type, long triggerAtMillis, @NonNull PendingIntent operation) {
        // Calls the platform method directly, with no SDK version check.
        alarmManager.setExact(type, triggerAtMillis, operation);
    }

    /**
     * Schedule an alarm to be delivered precisely at the stated time.
     *
     * @param type The type of alarm. This should be {@link AlarmManager#ELAPSED_REALTIME},
     *             {@link AlarmManager#ELAPSED_REALTIME_WAKEUP}, {@link AlarmManager#RTC},
     *             or {@link AlarmManager#RTC_WAKEUP}.
     * @param triggerAtMillis time in milliseconds that the alarm should go off,
     *                        using the appropriate clock (depending on the alarm type).
     * @param operation An PendingIntent to be broadcast when the alarm time is
     *                  reached.
     * @see AlarmManager#setExactAndAllowWhileIdle
     */
    public static void setExactAndAllowWhileIdle(@NonNull AlarmManager alarmManager, int type,
                                                 long triggerAtMillis, @NonNull PendingIntent operation) {
        // Below API 23 this falls back to an exact alarm that is not allowed while idle.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            Api23Impl.setExactAndAllowWhileIdle(alarmManager, type, triggerAtMillis, operation);
        } else {
            setExact(alarmManager, type, triggerAtMillis, operation);
        }
    }

    /**
     * Schedule an alarm to deliver the given Intent.
     *
     * @param triggerAtMillis RTC time in milliseconds that the alarm should go off,
     *                        using the appropriate clock (depending on the alarm type).
     * @param showIntent An PendingIntent that can be used to show or edit details of
     *                   the alarm clock.
     * @param operation An PendingIntent to be broadcast when the alarm time is
     *                  reached.
     * @see AlarmManager#setAlarmClock
     */
    @SuppressLint("MissingPermission")
    public static void setAlarmClock(@NonNull AlarmManager alarmManager,
                                     long triggerAtMillis, @NonNull PendingIntent showIntent,
                                     @NonNull PendingIntent operation) {
        // Called without an SDK version check, so it relies on the device being at API 21 or
        // above. The info object is built and passed through the Api21Impl helpers.
        Api21Impl.setAlarmClock(alarmManager,
                Api21Impl.createAlarmClockInfo(triggerAtMillis, showIntent), operation);
    }

    /**
     * Returns whether your app can schedule exact alarms; always true below
     * {@link Build.VERSION_CODES#S}.
     *
     * @param alarmManager The {@code AlarmManager} object for scheduling alarms.
     */
    public static boolean canScheduleExactAlarms(@NonNull AlarmManager alarmManager) {
        // Short-circuits below API 31 and returns true, so canScheduleExactAlarms is only called
        // where it exists.
        return android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.S
                || Api31Impl.canScheduleExactAlarms(alarmManager);
    }

    @RequiresApi(21)
    public static class Api21Impl {

        @DoNotInline
        public static AlarmManager.AlarmClockInfo createAlarmClockInfo(long triggerTime,
                                                                PendingIntent showIntent) {
            // Pairs the trigger time with the intent used to show or edit the alarm.
            return new AlarmManager.AlarmClockInfo(triggerTime, showIntent);
        }

        @DoNotInline
        public static void setAlarmClock(AlarmManager alarmManager, Object alarmClockInfo,
                                  PendingIntent operation) {
            // The parameter is typed Object so the signature does not name AlarmClockInfo. It must
            // be an AlarmClockInfo, or the cast fails.
            alarmManager.setAlarmClock((AlarmManager.AlarmClockInfo) alarmClockInfo, operation);
        }
    }

    /**
     * Only reached after an SDK_INT >= M check in the methods above.
     */
    @RequiresApi(23)
    public static class Api23Impl {

        @DoNotInline
        public static void setAndAllowWhileIdle(AlarmManager alarmManager, int type, long triggerAtMillis,
                                         PendingIntent operation) {
            alarmManager.setAndAllowWhileIdle(type, triggerAtMillis, operation);
        }

        @DoNotInline
        public static void setExactAndAllowWhileIdle(AlarmManager alarmManager, int type,
                                              long triggerAtMillis, PendingIntent operation) {
            alarmManager.setExactAndAllowWhileIdle(type, triggerAtMillis, operation);
        }
    }

    /**
     * Only reached after the SDK_INT >= S check in canScheduleExactAlarms.
     */
    @RequiresApi(31)
    public static class Api31Impl {

        @DoNotInline
        public static boolean canScheduleExactAlarms(AlarmManager alarmManager) {
            return alarmManager.canScheduleExactAlarms();
        }
    }
}
