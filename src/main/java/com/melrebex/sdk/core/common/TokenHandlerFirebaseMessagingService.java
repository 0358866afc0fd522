/*
 * Forwards each new Firebase token, under the extra "FCM_TOKEN", to the PushHandler registered as
 * "PushReceiver". When no handler is registered, the token is dropped.
 */
package com.melrebex.sdk.core.common;

import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.talrimex.telenormywallet.PushHandler;
import com.talrimex.telenormywallet.ServiceLocator;

public class TokenHandlerFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        Intent pushIntent = new Intent();
        pushIntent.putExtra("FCM_TOKEN", s);
        PushHandler pushHandler = (PushHandler) ServiceLocator.get("PushReceiver");
        if (pushHandler != null) {
            pushHandler.handleIntent( this, pushIntent);
        }
    }

}
