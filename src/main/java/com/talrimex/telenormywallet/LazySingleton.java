package com.talrimex.telenormywallet;

import javax.inject.Provider;

/**
 * Creates its value on first use and returns the same instance afterwards.
 */
public final class LazySingleton implements Provider<Object> {
    public final Provider<?> factory;
    public volatile Object instance;
    public final Object lock = new Object();

    /**
     * @param factory creates the instance, at most once.
     */
    public LazySingleton(Provider<?> factory) {
        this.factory = factory;
    }

    @Override public Object get() {
        // Double-checked locking: because instance is volatile, the unlocked read sees a fully
        // built object. If the factory returns null, it runs again on the next call.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = factory.get();
                }
            }
        }
        return instance;
    }
}
