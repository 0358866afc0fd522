/*
 * Tracks started, stopped and destroyed state and passes each change on to registered listeners.
 * start, stop and destroy set their flag before notifying. addListener replays the current state
 * at once, so a listener added late still receives a matching callback.
 */
package com.talrimex.telenormywallet;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.util.Util;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;
import androidx.annotation.NonNull;

public class LifecycleManager implements Lifecycle {
    public boolean destroyed;
    /**
     * Backed by a WeakHashMap, so a listener not held elsewhere can drop out without
     * removeListener being called.
     */
    public final Set<LifecycleListener> listeners = Collections.newSetFromMap(new WeakHashMap<>());
    public boolean started;

    @Override
    public void removeListener(@NonNull LifecycleListener lifecycleListener) {
        this.listeners.remove(lifecycleListener);
    }

    @Override
    public void addListener(@NonNull LifecycleListener lifecycleListener) {
        this.listeners.add(lifecycleListener);
        if (this.destroyed) {
            lifecycleListener.onDestroy();
        } else if (this.started) {
            lifecycleListener.onStart();
        } else {
            // Not started and not destroyed counts as stopped, so a listener added before start
            // gets onStop right away.
            lifecycleListener.onStop();
        }
    }

    public void destroy() {
        this.destroyed = true;
        // Iterates over a snapshot copy, so listeners may remove themselves during the callback.
        for (LifecycleListener lifecycleListener : Util.getSnapshot(this.listeners)) {
            lifecycleListener.onDestroy();
        }
    }

    public void start() {
        this.started = true;
        for (LifecycleListener lifecycleListener : Util.getSnapshot(this.listeners)) {
            lifecycleListener.onStart();
        }
    }

    public void stop() {
        this.started = false;
        for (LifecycleListener lifecycleListener : Util.getSnapshot(this.listeners)) {
            lifecycleListener.onStop();
        }
    }
}
