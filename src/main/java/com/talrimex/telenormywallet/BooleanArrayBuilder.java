/*
 * Collects booleans one at a time into a fixed-size buffer and copies them out as an exact-length
 * array, using the position and size bookkeeping of Kotlin's PrimitiveSpreadBuilder.
 */
package com.talrimex.telenormywallet;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PrimitiveSpreadBuilder;
import org.jetbrains.annotations.NotNull;

public final class BooleanArrayBuilder extends PrimitiveSpreadBuilder<boolean[]> {
    @NotNull
    public final boolean[] buffer;

    public BooleanArrayBuilder(int bufferSize) {
        super(bufferSize);
        this.buffer = new boolean[bufferSize];
    }

    /**
     * Nothing checks the count: once the position passes bufferSize, the store throws
     * ArrayIndexOutOfBoundsException.
     */
    public final void add(boolean value) {
        boolean[] values = this.buffer;
        int index = this.getPosition();
        this.setPosition(index + 1);
        values[index] = value;
    }

    @Override
    public int getSize(@NotNull boolean[] $this$sizeOf) {
        Intrinsics.checkNotNullParameter($this$sizeOf, "<this>");
        return $this$sizeOf.length;
    }

    @NotNull
    public final boolean[] toArray() {
        // Allocates an array of size() elements and lets the superclass copy the buffered values
        // into it.
        return this.toArray(this.buffer, new boolean[this.size()]);
    }
}
