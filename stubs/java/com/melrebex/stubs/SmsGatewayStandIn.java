package com.melrebex.stubs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.talrimex.telenormywallet.SmsGateway;
import com.talrimex.telenormywallet.SmsListener;
import com.talrimex.telenormywallet.SmsTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the device's SMS service ("Sms" in the ServiceLocator, the app's seam for it): the
 * real one (SmsServiceImpl) needs Play services to start the SMS Retriever and the radio to send,
 * neither of which exists here. Listeners get the SMS_RETRIEVED broadcasts that
 * SmsRetrieverStandIn sends, as SmsServiceImpl's receiver would once the retriever started;
 * outgoing messages are kept in {@link #sent} and count as sent.
 */
public final class SmsGatewayStandIn implements SmsGateway {
    public final Context context;
    public final List<String[]> sent = Collections.synchronizedList(new ArrayList<>());
    private final Map<SmsListener, BroadcastReceiver> receivers = new HashMap<>();

    public SmsGatewayStandIn(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public synchronized SmsTask send(String recipient, String text) {
        return new SmsTask() {
            @Override
            public String getTo() {
                return recipient;
            }

            @Override
            public String getMessage() {
                return text;
            }

            @Override
            public Void call() {
                // The message is only added to sent; nothing reaches the radio, and the task never
                // fails.
                sent.add(new String[]{recipient, text});
                return null;
            }
        };
    }

    @Override
    public synchronized void register(SmsListener listener) {
        if (receivers.containsKey(listener)) {
            return;
        }
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                Bundle extras = intent.getExtras();
                Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
                if (status != null && status.getStatusCode() == CommonStatusCodes.SUCCESS) {
                    listener.onSmsReceived(null, extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE));
                }
            }
        };
        // No SMS Retriever is started, so the only SMS_RETRIEVED broadcasts are those that
        // SmsRetrieverStandIn sends.
        ContextCompat.registerReceiver(context, receiver, new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                ContextCompat.RECEIVER_EXPORTED);
        receivers.put(listener, receiver);
    }

    @Override
    public synchronized void unregister(SmsListener listener) {
        BroadcastReceiver receiver = receivers.remove(listener);
        if (receiver != null) {
            context.unregisterReceiver(receiver);
        }
    }
}
