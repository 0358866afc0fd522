/*
 * Receives Firebase push messages and lets the base token-handling service see each one first. It
 * then converts the message to an Intent and offers it to the SDK handler; only intents that
 * handler declines reach the app-wide push handler.
 */
package com.melrebex.app;

import android.content.Intent;

import com.melrebex.sdk.core.common.TokenHandlerFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.talrimex.telenormywallet.PushHandler;
import com.talrimex.telenormywallet.SdkPushMessageHandler;
import com.talrimex.telenormywallet.ServiceLocator;

public class AppPushReceiver extends TokenHandlerFirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Intent data = remoteMessage.toIntent();
        if (new SdkPushMessageHandler(this).handleIntent(data)) {
            return;
        }
        PushHandler receiver = (PushHandler) ServiceLocator.get("PushReceiver");
        receiver.handleIntent(this, data);
    }

}
