package com.talrimex.telenormywallet;

/**
 * Receives engine events from an EventDispatcher.
 */
public interface EventListener {
    /**
     * Called for every posted event, so implementations filter the types they need.
     */
    void onEvent(LoaderEvent event);
}
