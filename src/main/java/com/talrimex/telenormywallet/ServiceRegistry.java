package com.talrimex.telenormywallet;

import java.util.ArrayList;
import java.util.List;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Ordered list of type-to-provider entries. Lookups return the first match, so the order of the
 * list decides which provider wins.
 */
public class ServiceRegistry {
    public final List<Entry<?>> entries = new ArrayList<>();

    public static final class Entry<T> {
        public final Class<T> type;
        public final FileCallback<T> provider;

        public Entry(@NonNull Class<T> type, @NonNull FileCallback<T> provider) {
            this.type = type;
            this.provider = provider;
        }

        public boolean matches(@NonNull Class<?> type) {
            // Matches when the requested type is the registered type or a subtype of it, so a
            // provider registered for a supertype also serves its subtypes.
            return this.type.isAssignableFrom(type);
        }
    }

    /**
     * Registers a service provider to the end of the registry.
     *
     * @param type     The {@link Class} object representing the service provider type.
     * @param provider The service provider.
     * @param <T>      The service provider type.
     */
    public synchronized <T> void register(
            @NonNull Class<T> type,
            @NonNull FileCallback<T> provider) {
        this.entries.add(new Entry<>(type, provider));
    }

    /**
     * Returns the service provider for the requested type, if found.
     *
     * @param type The {@link Class} object representing the service provider type.
     * @param <T>  The service provider type.
     * @return The first matching service provider, or {@code null} if not found.
     */
    @Nullable
    public synchronized <T> FileCallback<T> find(
            @NonNull Class<T> type) {
        // Scans in insertion order. The first assignable entry wins even when a later entry
        // matches the type exactly.
        for (final Entry<?> entry : this.entries) {
            if (entry.matches(type))
                //noinspection unchecked
                return ((Entry<T>) entry).provider;
        }
        return null;
    }

    public synchronized <T> void registerFirst(
            @NonNull Class<T> type, @NonNull FileCallback<T> provider) {
        // Inserting at index 0 puts this entry ahead of every earlier registration.
        this.entries.add(0, new Entry<>(type, provider));
    }
}
