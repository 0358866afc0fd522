/*
 * Thread-safe cache mapping an ordered triple of classes to a list of classes. Lookups reuse one
 * MultiClassKey held in an AtomicReference, so most calls allocate no key, while the map itself is
 * guarded by synchronizing on it.
 */
package com.talrimex.telenormywallet;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import com.bumptech.glide.util.MultiClassKey;
import androidx.collection.ArrayMap;

public class ClassTripleCache {

    public final AtomicReference<MultiClassKey> cachedKey = new AtomicReference<>();
    public final ArrayMap<MultiClassKey, List<Class<?>>> cache = new ArrayMap<>();

    public void clear() {
        synchronized (cache) {
            cache.clear();
        }
    }

    @NullableMarker
    public List<Class<?>> get(
            @NonNullMarker Class<?> a, @NonNullMarker Class<?> b, @NonNullMarker Class<?> c
    ) {
        // Taking the shared key out with getAndSet(null) gives this thread sole use of it; a
        // concurrent caller finds null and builds its own key.
        MultiClassKey key = cachedKey.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey(a, b, c);
        } else {
            key.set(a, b, c);
        }
        List<Class<?>> value;
        synchronized (cache) {
            value = cache.get(key);
        }
        cachedKey.set(key);
        return value;
    }

    public void put(
            @NonNullMarker Class<?> a, @NonNullMarker Class<?> b, @NonNullMarker Class<?> c,
            @NonNullMarker List<Class<?>> value
    ) {
        synchronized (cache) {
            // Stores a fresh key because the shared lookup key is changed by later get calls and
            // would corrupt this entry.
            cache.put(new MultiClassKey(a, b, c), value);
        }
    }
}
