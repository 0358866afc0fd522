/*
 * One static map, guarded by the class lock, holds every registration. register overwrites any
 * earlier entry under the same name, and the four aliases of get all read that map.
 */
package com.talrimex.telenormywallet;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide registry of modules and services by name; a name not registered gives null.
 */
public final class ServiceLocator {
    private static final Map<String, Object> services = new HashMap<>();

    private ServiceLocator() {
    }

    public static synchronized void register(String name, Object service) {
        services.put(name, service);
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T get(String name) {
        // An unchecked cast: a wrong target type fails with ClassCastException at the caller's
        // assignment, not here.
        return (T) services.get(name);
    }

    public static <T> T getModule(String name) {
        return get(name);
    }

    public static <T> T getService(String name) {
        return get(name);
    }

    public static <T> T locate(String name) {
        return get(name);
    }

    public static <T> T lookup(String name) {
        return get(name);
    }
}
