package com.talrimex.telenormywallet;

import android.content.Intent;

/**
 * The SDK's push handlers; a push goes to them in turn until one consumes it.
 */
public interface PushRegistry {
    /**
     * Handlers run in the order they were registered, so earlier ones get first claim on a push.
     */
    void register(PushToggle handler);

    /** True when one of the handlers consumed the push. */
    boolean dispatch(Intent intent);
}
