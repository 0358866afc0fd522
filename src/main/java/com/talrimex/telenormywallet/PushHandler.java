package com.talrimex.telenormywallet;

import android.content.Context;
import android.content.Intent;

/**
 * Takes a push message (or a new push token under "FCM_TOKEN") as an intent; registered as
 * "PushReceiver".
 */
public interface PushHandler {
    /**
     * The same entry takes both pushes and token updates, so implementations must tell them apart
     * by the intent.
     */
    void handleIntent(Context context, Intent intent);
}
