package com.talrimex.telenormywallet;

import android.content.Context;
import android.content.Intent;

/**
 * The SDK's entry for pushes and new push tokens (registered as "PushReceiver"): hands them to the
 * PushRegistry.
 */
public class PushReceiverImpl implements PushHandler {
    public final PushRegistry registry;

    public PushReceiverImpl(PushRegistry registry) {
        this.registry = registry;
    }

    @Override
    public void handleIntent(Context context, Intent intent) {
        // The dispatch result is ignored; an unconsumed push only leaves the registry's debug log.
        registry.dispatch(intent);
    }
}
