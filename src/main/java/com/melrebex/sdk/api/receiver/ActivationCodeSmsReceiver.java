/*
 * Waits for an activation SMS through the Play services SMS Retriever and pulls a code out of its
 * text. start clears any earlier code, starts the retriever and registers this receiver for the
 * retrieved-SMS broadcast. onReceive then extracts the code, keeps it in an AtomicReference that
 * getActivationCode reads, and passes it to the current listener. Passing a null listener clears
 * the stored code and resets the registered flag, so a later start registers and starts the
 * retriever again.
 */
package com.melrebex.sdk.api.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BaseBundle;
import android.text.TextUtils;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import androidx.core.content.ContextCompat;
import com.talrimex.telenormywallet.Logger;

import java.util.concurrent.atomic.AtomicReference;

public final class ActivationCodeSmsReceiver extends BroadcastReceiver {

    public Logger logger;
    public final AtomicReference<String> activationCode;
    public ActivationCodeListener listener;
    public Context context;
    public boolean registered;

    public ActivationCodeSmsReceiver(Context context) {
        this.logger = Logger.getLogger(ActivationCodeSmsReceiver.class);
        this.activationCode = new AtomicReference<>();
        this.registered = false;
        this.context = context;
    }

    public void clearActivationCode() {
        activationCode.set(null);
    }

    /**
     * For example, "Code: 4821" followed by 11 more characters is cut to "Code: 4821", split to
     * "Code" and " 4821", and returns "4821". Only the text between the first and second colon is
     * kept. Without a colon, parts[1] throws inside the try and the method returns null. A message
     * shorter than 11 characters makes substring throw before the try, so that exception reaches
     * the caller.
     */
    public final String extractActivationCode(String statusMessage) {
        if (!TextUtils.isEmpty(statusMessage)) {

            // Remove the trailing 11 characters
            statusMessage = statusMessage.substring(0, statusMessage.length() - 11).trim();
            try {
                logger.debug("Activation SMS received: " + statusMessage);
                String[] parts = statusMessage.split(":");
                // The code follows the first colon
                String sysCode = parts[1].trim();
                logger.debug("Activation code received: " + sysCode);
                return sysCode;
            } catch (Exception e) {
                logger.error("Failed to extract activation code: ", e);
                return null;
            }
        } else {
            logger.debug("SMS message is empty");
            return null;
        }
    }

    public String getActivationCode() {
        return this.activationCode.get();
    }


    /**
     * It is synchronized so that two callers cannot both pass the registered check and register
     * twice. The context is stored even when the method returns early.
     */
    public synchronized void start(Context context) {
        this.context = context;
        if (registered)
            return;
        // The old code is cleared before the retriever starts, so getActivationCode cannot return
        // a code from an earlier run.
        clearActivationCode();
        SmsRetrieverClient client = SmsRetriever.getClient(context);
        // Starts SmsRetriever; the matching SMS message will be sent via a Broadcast
        // with action SmsRetriever.SMS_RETRIEVED_ACTION.
        client.startSmsRetriever();
        ContextCompat.registerReceiver(context, this,
                new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION), SmsRetriever.SEND_PERMISSION, null,
                ContextCompat.RECEIVER_EXPORTED);
        registered = true;
    }


    public void setListener(ActivationCodeListener listener) {
        logger.info("set listener: " + listener);
        if (listener == null) {
            logger.info("clear last activation code");
            clearActivationCode();
            this.listener = null;
            registered = false;
        } else {
            this.listener = listener;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            BaseBundle extras = intent.getExtras();
            Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);

            // Any other status, such as a retriever timeout, is ignored. No code is stored and the
            // listener is not called.
            if (status != null && status.getStatusCode() == CommonStatusCodes.SUCCESS) {
                // Get SMS message contents
                String message = (String) extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);
                activationCode.set(extractActivationCode(message));
                // Reading the field once into a local keeps a concurrent setListener(null) from
                // clearing it between the null check and the call. The value passed is the stored
                // one, which is null when extraction failed.
                ActivationCodeListener listener = this.listener;
                if (listener != null) {
                    listener.onActivationCodeReceived(activationCode.get());
                }
            }
        }
    }

    public interface ActivationCodeListener {

        void onActivationCodeReceived(String activationCode);
    }
}
