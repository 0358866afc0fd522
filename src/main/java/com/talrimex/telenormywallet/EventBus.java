package com.talrimex.telenormywallet;

/**
 * Where the SDK's modules post engine events (registered as "EngineEventSender"); the listeners
 * of the EventDispatcher receive them.
 */
public interface EventBus {
    /**
     * May be called from any thread; EngineEventDispatcher delivers on its handler's thread.
     */
    void post(LoaderEvent event);
}
