package com.talrimex.telenormywallet;

import android.content.Intent;

/**
 * One of the SDK's push handlers in the PushRegistry: true when it consumed the push.
 */
public interface PushToggle {
    /**
     * Return true only when this handler consumed the push, since that stops all later handlers.
     */
    boolean handlePush(Intent intent);
}
