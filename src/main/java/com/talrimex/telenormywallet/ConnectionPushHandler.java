package com.talrimex.telenormywallet;

import android.content.Intent;

/**
 * Takes a new push token (the "FCM_TOKEN" extra TokenHandlerFirebaseMessagingService sends) to
 * MobCom, which sends it to the server as the app's push address.
 */
public class ConnectionPushHandler implements PushToggle {
    public static final String TOKEN_EXTRA = "FCM_TOKEN";

    public final MobComService mobCom;

    public ConnectionPushHandler(MobComService mobCom) {
        this.mobCom = mobCom;
    }

    @Override
    public boolean handlePush(Intent intent) {
        if (!intent.hasExtra(TOKEN_EXTRA)) {
            return false;
        }
        mobCom.setToken(intent.getStringExtra(TOKEN_EXTRA));
        return true;
    }
}
