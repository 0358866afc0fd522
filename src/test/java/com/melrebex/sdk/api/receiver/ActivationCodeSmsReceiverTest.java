package com.melrebex.sdk.api.receiver;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.melrebex.stubs.SmsRetrieverStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActivationCodeSmsReceiverTest {

    @Test
    public void codeFromRetrievedSmsReachesTheListener() {
        Context context = RuntimeEnvironment.getApplication();
        ActivationCodeSmsReceiver receiver = new ActivationCodeSmsReceiver(context);
        List<String> codes = new ArrayList<>();
        receiver.setListener(codes::add);
        receiver.start(context);

        SmsRetrieverStandIn.deliverActivationCode(context, "482193");
        // Idling the main looper lets the delivered broadcast run on the receiver before the
        // assertions.
        ShadowLooper.idleMainLooper();

        assertEquals(1, codes.size());
        assertEquals("482193", codes.get(0));
        assertEquals("482193", receiver.getActivationCode());
    }
}
