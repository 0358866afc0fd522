package com.melrebex.sdk.api.receiver;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ActivationCodeSmsReceiverTest {

    @Test
    public void codeFromRetrievedSmsReachesTheListener() {
        Context context = RuntimeEnvironment.getApplication();
        ActivationCodeSmsReceiver receiver = new ActivationCodeSmsReceiver(context);
        List<String> codes = new ArrayList<>();
        receiver.setListener(codes::add);
        receiver.start(context);

        Intent sms = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION);
        sms.putExtra(SmsRetriever.EXTRA_STATUS, Status.RESULT_SUCCESS);
        sms.putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your activation code: 482193\nFA+9qCX9VSu");
        context.sendBroadcast(sms);
        ShadowLooper.idleMainLooper();

        assertEquals(1, codes.size());
        assertEquals("482193", codes.get(0));
        assertEquals("482193", receiver.getActivationCode());
    }
}
