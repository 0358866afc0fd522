package com.talrimex.telenormywallet;

/**
 * Where listeners subscribe to engine events (registered as "EngineEventDispatcher").
 */
public interface EventDispatcher {
    /**
     * A listener stays subscribed until removeListener is called with the same object.
     */
    void addListener(EventListener listener);

    void removeListener(EventListener listener);
}
