/*
 * Helpers for maps that carry a default-value function. withDefault and withDefaultMutable wrap a
 * map, together with the given function, in DefaultValueMapImpl or MutableDefaultValueMapImpl.
 * getOrImplicitDefaultNullable reads a key. When the map is such a wrapper it defers to that
 * wrapper's getOrImplicitDefault; otherwise it throws when the key is absent.
 */
package com.talrimex.telenormywallet;

import kotlin.jvm.JvmName;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import java.util.Map;
import java.util.NoSuchElementException;

@SourceDebugExtension("SMAP\nMapWithDefault.kt\nKotlin\n*S Kotlin\n*F\n+ 1 MapWithDefault.kt\nkotlin/collections/MapsKt__MapWithDefaultKt\n+ 2 Maps.kt\nkotlin/collections/MapsKt__MapsKt\n*L\n1#1,104:1\n341#2,6:105\n*S KotlinDebug\n*F\n+ 1 MapWithDefault.kt\nkotlin/collections/MapsKt__MapWithDefaultKt\n*L\n24#1:105,6\n*E\n")
public class MapWithDefaultKt {
    @JvmName(name = "getOrImplicitDefaultNullable")
    @InternalApi
    public static final <K, V> V getOrImplicitDefaultNullable(@NonNullMarker Map<K, ? extends V> map, K k) {
        Intrinsics.checkParameterIsNotNull(map, "<this>");
        if (map instanceof DefaultValueMap) {
            return (V) ((DefaultValueMap) map).getOrImplicitDefault(k);
        }
        V v = map.get(k);
        // A null result is returned only when the key is really present, because get alone cannot
        // tell a stored null from a missing key; for {a=null}, key a gives null and key b throws.
        if (v == null && !map.containsKey(k)) {
            throw new NoSuchElementException("Key " + k + " is missing in the map.");
        }
        return v;
    }

    @NonNullMarker
    public static final <K, V> Map<K, V> withDefault(@NonNullMarker Map<K, ? extends V> map, @NonNullMarker Function1<? super K, ? extends V> defaultValue) {
        Intrinsics.checkParameterIsNotNull(map, "<this>");
        Intrinsics.checkParameterIsNotNull(defaultValue, "defaultValue");
        if (map instanceof DefaultValueMap) {
            // Unwraps an existing default-value map first, so wrappers never nest and the new
            // function takes the place of the old one.
            return withDefault(((DefaultValueMap) map).getMap(), defaultValue);
        }
        return new DefaultValueMapImpl<>(map, defaultValue);
    }

    @JvmName(name = "withDefaultMutable")
    @NonNullMarker
    public static final <K, V> Map<K, V> withDefaultMutable(@NonNullMarker Map<K, V> map, @NonNullMarker Function1<? super K, ? extends V> defaultValue) {
        Intrinsics.checkParameterIsNotNull(map, "<this>");
        Intrinsics.checkParameterIsNotNull(defaultValue, "defaultValue");
        if (map instanceof MutableDefaultValueMap) {
            // Only a MutableDefaultValueMap is unwrapped here; a read-only DefaultValueMap passed
            // in gets wrapped as it is.
            return withDefaultMutable(((MutableDefaultValueMap) map).getMap(), defaultValue);
        }
        return new MutableDefaultValueMapImpl<>(map, defaultValue);
    }
}
