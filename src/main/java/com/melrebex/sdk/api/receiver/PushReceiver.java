/*
 * Handles Firebase pushes after TokenHandlerFirebaseMessagingService's base handling, but only
 * once the SDK is initialized and a PushHandler is registered. The push becomes an Intent for that
 * handler, and its extras are copied into a local broadcast on AppSdkImpl's remote-change action.
 */
package com.melrebex.sdk.api.receiver;

import android.content.Intent;

import com.melrebex.sdk.core.common.TokenHandlerFirebaseMessagingService;
import com.melrebex.sdk.core.impl.AppSdkImpl;
import com.google.firebase.messaging.RemoteMessage;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.talrimex.telenormywallet.Logger;
import com.talrimex.telenormywallet.PushHandler;
import com.talrimex.telenormywallet.ServiceLocator;

public class PushReceiver extends TokenHandlerFirebaseMessagingService {

    public static final Logger logger = Logger.getLogger("PushReceiver");

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // Before initialization the push is dropped entirely, so neither the handler nor the
        // refresh broadcast sees it.
        if (!AppSdkImpl.getInstance().isInitialized()) {
            return;
        }
        PushHandler pushHandler = (PushHandler) ServiceLocator.get("PushReceiver");
        if (pushHandler == null) return;
        Intent intent = remoteMessage.toIntent();
        // The handler gets a null context here, unlike the token path, which passes the service.
        pushHandler.handleIntent(null, intent);

        // A failure while sending the refresh broadcast is only logged, because the handler has
        // already processed the push.
        try{
            Intent refreshIntent = new Intent(AppSdkImpl.remoteChangeAction);
            if(intent.getExtras()!=null) refreshIntent.putExtras(intent.getExtras());
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(refreshIntent);
            logger.info("Push recieved, sending REMOTE_CHANGE_EVENT");
        }catch (Exception e){
            logger.error("Failed to refresh",e);
        }
    }
}
