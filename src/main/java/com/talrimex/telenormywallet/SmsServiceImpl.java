/*
 * Sends SMS through the platform SmsManager and receives incoming messages through the Play
 * services SMS Retriever. send returns an SmsSender task and nothing is sent until its call runs.
 * When called, the task registers itself for a one-off sent-status broadcast and waits on a latch
 * for up to requestCode milliseconds. A result other than RESULT_OK, or no result in time, becomes
 * an exception. Receiving starts the retriever per listener and, once it starts, registers a
 * receiver that forwards the message text; pendingReceivers maps listeners to receivers so
 * unregister can undo that.
 */
package com.talrimex.telenormywallet;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.telephony.SmsManager;

import androidx.core.content.ContextCompat;

import com.melrebex.sdk.core.common.sms.SmsException;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class SmsServiceImpl implements SmsGateway {

  public static final Logger LOG = Logger.forTag("SmsServiceImpl");

  public final Context context;

  public final int requestCode;

  /**
   * Synchronized so that puts from the success callback and removals in unregister do not
   * interfere. A listener registered twice keeps only its newer receiver in the map.
   */
  public final Map<SmsListener, SmsRetrievedReceiver> pendingReceivers =
      Collections.synchronizedMap(new HashMap<SmsListener, SmsRetrievedReceiver>());

  public SmsServiceImpl(Context context, int smsRequestCode) {
    this.context = context;
    requestCode = smsRequestCode;
  }

  public static Context getContext(SmsServiceImpl service) {
    return service.context;
  }

  public static Logger getLog() {
    return LOG;
  }

  public static int getRequestCode(SmsServiceImpl service) {
    return service.requestCode;
  }

  @Override
  public void register(SmsListener callback) {
    Preconditions3.checkNotNull(callback);

    // Created now but registered only if the retriever starts; if starting fails, nothing is
    // registered or stored.
    final SmsRetrievedReceiver receiver = new SmsRetrievedReceiver(callback);

    SmsRetriever.getClient(context).startSmsRetriever().addOnSuccessListener(new OnSuccessListener<Void>() {
      @Override
      public void onSuccess(Void unused) {
        // Only broadcasts from senders that hold SmsRetriever.SEND_PERMISSION are delivered; the
        // receiver is exported so Play services can reach it.
        ContextCompat.registerReceiver(context, receiver,
            new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION), SmsRetriever.SEND_PERMISSION, null, ContextCompat.RECEIVER_EXPORTED);
        // Stored after registration, so an unregister that runs before the retriever starts finds
        // nothing to remove.
        pendingReceivers.put(callback, receiver);
      }
    });
  }

  @Override
  public void unregister(SmsListener callback) {
    // Listeners that are unknown or already removed are ignored.
    SmsRetrievedReceiver r = pendingReceivers.remove(callback);
    if (r != null) {
      context.unregisterReceiver(r);
    }
  }

  @Override
  public SmsTask send(String to, String text) {
    return new SmsSender(to, text);
  }

  /**
   * Serves as both the send task and the receiver for its own sent-status broadcast; its latch has
   * a single count, so one instance covers one wait.
   */
  public class SmsSender extends BroadcastReceiver implements SmsTask {

    public final String to;

    public final String text;

    /**
     * Counted down once by onReceive when the sent-status broadcast arrives.
     */
    public final CountDownLatch latch;

    /**
     * Stays 0 if no broadcast arrives; 0 is not RESULT_OK, so checkResult would reject it.
     */
    public int resultCode = 0;

    public SmsSender(String to, String text) {
      latch = new CountDownLatch(1);

      // Both values go through MelrebexUtils checks before they are stored.
      this.to = MelrebexUtils.requireNotEmpty(to);
      this.text = MelrebexUtils.requireNonNullMessage(text, "The validated object is null");
    }

    @Override
    public String getTo() {
      return to;
    }

    @Override
    public String getMessage() {
      return text;
    }

    @Override
    public Void call() throws Exception {
      return sendSms();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
      // getResultCode reads the code that SmsManager attached to the sent broadcast.
      resultCode = getResultCode();
      latch.countDown();
    }

    public Void sendSms() throws Exception {
      LOG.log(String.format("Sending SMS to=%s, msg=%s", to, text));
      // A random action for each send keeps concurrent sends from receiving each other's status
      // broadcasts.
      String uid = "SMS_SENT_" + MelrebexUtils.randomUuid(true);

      Intent intent = new Intent(uid);
      // Request code 0 is shared, but the unique action still makes each PendingIntent distinct.
      PendingIntent sentPI = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
      // Registered before sending, so the status broadcast cannot arrive before a receiver exists.
      ContextCompat.registerReceiver(context, this,
          new IntentFilter(uid), ContextCompat.RECEIVER_EXPORTED);

      try {
        SmsManager smsManager = SmsManager.getDefault();
        smsManager.sendTextMessage(to, null, text, sentPI, null);

        // requestCode is used as the wait in milliseconds; for example, 30000 waits up to 30
        // seconds before the TimeoutException.
        boolean ok = latch.await(requestCode, TimeUnit.MILLISECONDS);
        if (!ok) {
          throw new TimeoutException();
        }
      } finally {
        // Runs after success, timeout or a send exception, so the receiver does not stay
        // registered; the log shows resultCode as it stands at that point.
        context.unregisterReceiver(this);
        LOG.log(String.format("Send SMS to=%s, msg=%s, result=%d", to, text, resultCode));
      }

      // Reached only when the wait succeeded, because a timeout has already thrown.
      checkResult(resultCode);
      return null;
    }

    public final void checkResult(int result) throws Exception {
      // Any code other than RESULT_OK becomes an SmsException that carries the code.
      if (result != Activity.RESULT_OK) {
        throw new SmsException("SMS sending error " + result);
      }
    }
  }

  /**
   * Forwards SMS Retriever broadcasts to one listener.
   */
  public class SmsRetrievedReceiver extends BroadcastReceiver {

    public final SmsListener listener;

    public SmsRetrievedReceiver(SmsListener listener) {
      this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
      // Broadcasts with any other action are ignored.
      if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
        final Bundle extras = intent.getExtras();
        final Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        // Only a SUCCESS status forwards the text; any other status is dropped without notice.
        if (status != null && status.getStatusCode() == CommonStatusCodes.SUCCESS) {
          String message = (String) extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);
          LOG.log(String.format("Received SMS msg=%s", message));
          // The first argument is always null here.
          listener.onSmsReceived(null, message);
        }
      }
    }
  }
}
