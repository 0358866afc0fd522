package com.talrimex.telenormywallet;

import android.os.Handler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The SDK's event hub: events posted on any thread reach the listeners on the given handler's
 * thread (the main thread).
 */
public class EngineEventDispatcher implements EventDispatcher, EventBus {
    public final Handler handler;
    /**
     * Copy-on-write lets listeners be added or removed from any thread, even during delivery,
     * without breaking the loop.
     */
    public final List<EventListener> listeners = new CopyOnWriteArrayList<>();

    public EngineEventDispatcher(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void post(final LoaderEvent event) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The list is read when the runnable runs, not when posted, so a listener added in
                // between still receives the event.
                for (EventListener listener : listeners) {
                    listener.onEvent(event);
                }
            }
        });
    }
}
