/*
 * Posts notifications that open StartupActivity with a "StartupAction" string and an optional
 * serializable "Extra". showNotification builds the intent, the pending intent, an optional action
 * button and, on Android O and later, the channel; the other show methods fill it in from string
 * resources. A notification gets either a fixed id or one hashed from its content, and that id is
 * also the pending-intent request code.
 */
package com.talrimex.telenormywallet;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.melrebex.app.startup.StartupActivity;

import org.apache.commons.lang3.builder.HashCodeBuilder;

import java.io.Serializable;
import java.util.UUID;

public class NotificationHelper {
    public static final Logger LOG = Logger.forClass(NotificationHelper.class);
    public static final int ACTION_LIST_NOTIFICATION_ID = 1;
    public static final int LANDING_NOTIFICATION_ID = 2;

    public static final String CHANNEL_ID = "telenor";

    public final Context context;
    public final NotificationManager notificationManager;

    public NotificationHelper(Context context) {
        this.context = context;
        this.notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Adds a button whose tap starts StartupActivity with actionId and extra, using requestCd as
     * the PendingIntent request code.
     */
    public final void addActionToBuilder(NotificationCompat.Builder builder, int requestCd, String buttonText,
                                    String actionId, Serializable extra) {
        // The action set below is made unique, so an earlier PendingIntent with the same request
        // code does not match this intent and FLAG_UPDATE_CURRENT does not overwrite an older
        // button's extras.
        final Intent intent = new Intent(context, StartupActivity.class);

        // Unique action per intent
        intent.setAction(actionId + UUID.randomUUID().toString());
        intent.putExtra("StartupAction", actionId);
        if (extra != null) {
            intent.putExtra("Extra", extra);
        }

        PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCd, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.addAction(0, buttonText, pendingIntent);
    }

    /**
     * Removes only the action-list notification, which is posted without auto-cancel and so stays
     * until removed here.
     */
    public void cancelNotification() {
        notificationManager.cancel(ACTION_LIST_NOTIFICATION_ID);
    }

    /**
     * A null id makes showNotification derive one from the content, so showing the same title and
     * text again replaces the earlier notification.
     */
    public void showLandingNotification(String title, String text) {
        showNotification(null, title, text, null, "ShowLandingScreen", null, null);
    }

    public void showStopParkingNotification() {
        String title = context.getString(R.string.notif_title_msg_id);
        String text = context.getString(R.string.did_you_stop_your_parking);
        String actionText = context.getString(R.string.notification_action_stop_parking);
        showNotification(null, title, text, text, "ShowLandingScreen", null, actionText);
    }

    public final void showNotification(Integer notificationId, String title, String text, String ticker, String startupAction, Serializable extra, String actionText) {
        final Intent intent = new Intent(context, StartupActivity.class);
        intent.putExtra("StartupAction", startupAction);
        if (extra != null) {
            intent.putExtra("Extra", extra);
        }

        // The same content yields the same hash, so a repeat replaces the notification already
        // shown instead of adding another.
        if (notificationId == null) {
            // Derive the id from the notification content
            notificationId = new HashCodeBuilder().append(title).append(text).append(ticker).append(startupAction).append(extra).build();
        }

        // With FLAG_UPDATE_CURRENT, a later post that uses the same id and an equal intent
        // replaces this pending intent's extras.
        PendingIntent pIntent = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Auto-cancel is off only for the action-list id, so tapping that notification leaves it
        // in place while the others disappear when tapped.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setContentText(text)
                .setTicker(ticker)
                .setContentIntent(pIntent)
                .setDefaults(Notification.DEFAULT_LIGHTS | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_SOUND)
                .setOnlyAlertOnce(true)
                .setAutoCancel(notificationId != ACTION_LIST_NOTIFICATION_ID)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text));

        if (!TextUtils.isEmpty(actionText)) {
            addActionToBuilder(builder, notificationId, actionText, startupAction, extra);
        }

        // From Android O a notification is posted to a channel, so the channel is created here,
        // with repeat calls for the same id accepted, and set on the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ChannelSupport.prepare();
            NotificationChannel channel = NotificationChannels.create(CHANNEL_ID, context.getString(R.string.app_title), NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
            builder.setChannelId(CHANNEL_ID);
        }

        notificationManager.notify(notificationId, builder.build());
    }

    public void showActionListNotification() {
        showNotification(ACTION_LIST_NOTIFICATION_ID, context.getString(R.string.notif_title_msg_id), context.getString(R.string.notif_text_msg_id), context.getString(R.string.notif_ticker_msg_id), "ShowActionList", null, null);
    }
}
