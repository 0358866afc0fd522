/*
 * Offers each push to the registered PushToggle handlers in the order they were added, and stops
 * at the first one that reports it consumed the push. When no handler consumes it, dispatch logs
 * at debug level and returns false.
 */
package com.talrimex.telenormywallet;

import android.content.Context;
import android.content.Intent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * PushRegistry in registration order.
 */
public class PushRegistryImpl implements PushRegistry {
    public static final Logger LOG = Logger.getLogger("PushRegistry");

    public final Context context;
    /**
     * Copy-on-write, so register may run while dispatch is looping. The loop walks the list as it
     * was when the loop began, so a handler added meanwhile is first asked on the next push. A
     * handler registered twice is asked twice.
     */
    public final List<PushToggle> handlers = new CopyOnWriteArrayList<>();

    public PushRegistryImpl(Context context) {
        this.context = context;
    }

    @Override
    public void register(PushToggle handler) {
        handlers.add(handler);
    }

    @Override
    public boolean dispatch(Intent intent) {
        for (PushToggle handler : handlers) {
            if (handler.handlePush(intent)) {
                return true;
            }
        }
        LOG.debug("Push not handled by the SDK");
        return false;
    }
}
