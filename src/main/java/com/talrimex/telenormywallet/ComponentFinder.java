package com.talrimex.telenormywallet;

/**
 * Unchecked casts for the injection code, which knows the runtime type of what it casts (an
 * activity or fragment to its own subclass, a component to its injector).
 */
public final class ComponentFinder {
    private ComponentFinder() {
    }

    /**
     * The cast is unchecked. A wrong T fails only where the caller uses the result, with
     * ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public static <T> T cast(Object object) {
        return (T) object;
    }

    /**
     * Same as cast, under the name the calling code uses.
     */
    public static <T> T find(Object object) {
        return cast(object);
    }

    public static <T> T unsafeCast(Object object) {
        return cast(object);
    }
}
