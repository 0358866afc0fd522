package com.talrimex.telenormywallet;

import android.content.Context;
import android.content.Intent;

/**
 * Offers a push message to the SDK's handlers first (AppPushReceiver); true when the SDK consumed it.
 */
public class SdkPushMessageHandler {
    public final Context context;

    public SdkPushMessageHandler(Context context) {
        this.context = context;
    }

    public boolean handleIntent(Intent intent) {
        Object receiver = ServiceLocator.get("PushReceiver");
        // False when nothing is registered as "PushReceiver" or it is another type; the app then
        // handles the message.
        return receiver instanceof PushReceiverImpl && ((PushReceiverImpl) receiver).registry.dispatch(intent);
    }
}
