package com.talrimex.telenormywallet;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class ClassTripleCache {

    public final AtomicReference<ClassTriple> cachedKey = new AtomicReference<>();
    public final ClassCache<ClassTriple, List<Class<?>>> cache = new ClassCache<>();

    public void clear() {
        synchronized (cache) {
            cache.clear();
        }
    }

    @NullableMarker
    public List<Class<?>> get(
            @NonNullMarker Class<?> a, @NonNullMarker Class<?> b, @NonNullMarker Class<?> c
    ) {
        // getAndSet(null) gives this call sole use of the shared key, so concurrent lookups never
        // reset the same object. A caller that finds none allocates its own.
        ClassTriple key = cachedKey.getAndSet(null);
        if (key == null) {
            key = new ClassTriple(a, b, c);
        } else {
            key.reset(a, b, c);
        }
        List<Class<?>> value;
        synchronized (cache) {
            value = cache.get(key);
        }
        // The key is handed back for reuse only after the lookup, since reset() mutates it.
        cachedKey.set(key);
        return value;
    }

    public void put(
            @NonNullMarker Class<?> a, @NonNullMarker Class<?> b, @NonNullMarker Class<?> c,
            @NonNullMarker List<Class<?>> value
    ) {
        synchronized (cache) {
            // Stored keys are always new objects. The reusable lookup key must never end up inside
            // the cache, where reset() would corrupt it.
            cache.put(new ClassTriple(a, b, c), value);
        }
    }
}
