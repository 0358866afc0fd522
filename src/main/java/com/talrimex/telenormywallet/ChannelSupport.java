package com.talrimex.telenormywallet;

/**
 * Called by NotificationHelper before it makes its notification channel (Android O and later).
 * Written with only the member its caller uses; the first commit gives it nothing to prepare.
 */
public final class ChannelSupport {
    private ChannelSupport() {
    }

    /**
     * Has no body, so calling it has no effect.
     */
    public static void prepare() {
    }
}
