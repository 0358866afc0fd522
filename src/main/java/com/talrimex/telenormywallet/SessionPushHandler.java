package com.talrimex.telenormywallet;

import android.content.Intent;

/**
 * Takes a renewed session key the server pushes (extra "sessionKey", encrypted with the app key)
 * to MobCom.
 */
public class SessionPushHandler implements PushToggle {
    public static final Logger LOG = Logger.getLogger("SessionPushHandler");
    public static final String SESSION_KEY_EXTRA = "sessionKey";

    public final MobComService mobCom;

    public SessionPushHandler(MobComService mobCom) {
        this.mobCom = mobCom;
    }

    @Override
    public boolean handlePush(Intent intent) {
        if (!intent.hasExtra(SESSION_KEY_EXTRA)) {
            return false;
        }
        try {
            mobCom.setSessionKey(intent.getStringExtra(SESSION_KEY_EXTRA));
        } catch (Exception e) {
            LOG.warn("Session key push failed", e);
        }
        return true;
    }
}
