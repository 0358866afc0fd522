package com.talrimex.telenormywallet;

/**
 * The push service client the SDK registers the app with: register() returns the push address
 * (token), unregister() drops it.
 */
public interface PushClient {
    /**
     * May throw on any failure; callers must catch it rather than get a null token.
     */
    String register() throws Exception;

    void unregister() throws Exception;
}
