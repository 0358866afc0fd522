package com.talrimex.telenormywallet;

/**
 * Keeps the SDK polling the server for new messages while tags keep requesting it (registered as
 * "Sync"; AutoPollerImpl).
 */
public interface AutoPoller {
    void request(String tag) throws InterruptedException;

    void unrequest(String tag) throws InterruptedException;

    /**
     * Drops every tag at once; unlike the per-tag calls, it declares no InterruptedException.
     */
    void unrequestAll();

    boolean isPolling();
}
