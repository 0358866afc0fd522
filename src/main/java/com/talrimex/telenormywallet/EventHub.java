/*
 * Opens the session-bound holder when a user logs in. Only a LoginEvent while the holder's value
 * is still null triggers reload, so later logins with the value already present do nothing. A
 * reload failure is logged and not rethrown.
 */
package com.talrimex.telenormywallet;

/**
 * Opens a session-bound holder when the user logs in (VignetteManager's database).
 */
public class EventHub {
    public static final Logger LOG = Logger.forTag("EventHub");

    public final LazySessionHolder<?> holder;

    public EventHub(LazySessionHolder<?> holder) {
        this.holder = holder;
    }

    public void onEvent(LoaderEvent event) {
        if (event instanceof LoginEvent && holder.value == null) {
            try {
                holder.reload();
            } catch (Exception e) {
                LOG.error("Failed to open the session data", e);
            }
        }
    }
}
