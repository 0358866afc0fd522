/*
 * A set of map entries whose membership test comes from matchesEntry. contains and remove turn
 * away anything that is not a Map.Entry before they delegate.
 */
package com.talrimex.telenormywallet;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.AbstractMutableSet;
import org.jetbrains.annotations.NotNull;

public abstract class MapEntrySet<E extends Map.Entry<? extends K, ? extends V>, K, V> extends AbstractMutableSet<E> {

    public abstract boolean matchesEntry(@NotNull Map.Entry<? extends K, ? extends V> arg0);

    public final boolean containsEntry(@NotNull E element) {
        // A null element throws here, before matchesEntry runs.
        Intrinsics.checkNotNullParameter(element, "element");
        return this.matchesEntry(element);
    }

    @Override
    public final boolean contains(Object element) {
        if(!(element instanceof Map.Entry)) {
            return false;
        } else {
            // The cast is unchecked, so entries with any key and value types reach matchesEntry.
            return containsEntry((E)element);
        }
    }

    public boolean removeEntry(Map.Entry<?, ?> element) {
        // Subclasses may override this, and remove calls it only for Map.Entry arguments.
        return super.remove(element);
    }

    @Override
    public final boolean remove(Object element) {
        if(!(element instanceof Map.Entry)) {
            return false;
        } else {
            return this.removeEntry((Map.Entry)element);
        }
    }
}
