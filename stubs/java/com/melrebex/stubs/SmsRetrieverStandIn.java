package com.melrebex.stubs;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.Status;

import org.robolectric.Shadows;

/**
 * Stand-in for Play services' SMS Retriever, which cannot run here: it hands an incoming SMS to
 * the app the way Play services does, as an SMS_RETRIEVED_ACTION broadcast with a SUCCESS status
 * and the message text (the app's receivers listen for exactly that broadcast). The message ends
 * with the 11-character app hash that the real retriever requires.
 */
public final class SmsRetrieverStandIn {
    public static final String APP_HASH = "FA+9qCX9VSu";

    private SmsRetrieverStandIn() {
    }

    /** Delivers "text" followed by a line with the app hash. */
    public static void deliver(Context context, String text) {
        Intent sms = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION);
        sms.putExtra(SmsRetriever.EXTRA_STATUS, Status.RESULT_SUCCESS);
        sms.putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, text + "\n" + APP_HASH);
        // Play services sends holding the retriever's send permission, which the app's receivers require.
        Shadows.shadowOf((Application) context.getApplicationContext()).grantPermissions(SmsRetriever.SEND_PERMISSION);
        // Sent even without a prior startSmsRetriever call, which Play services requires before
        // delivering.
        context.sendBroadcast(sms);
    }

    /** The activation SMS for a code, in the form the app's parsers read ("...: 123456"). */
    public static void deliverActivationCode(Context context, String code) {
        deliver(context, "Your activation code: " + code);
    }
}
