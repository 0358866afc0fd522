/*
 * Yields the unsigned values first, first+step and so on up to finalElement, and stops once the
 * current value equals finalElement.
 */
package com.talrimex.telenormywallet;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks an unsigned int progression from first to last by step (IntProgression.iterator()).
 */
public final class UnsignedIntIterator implements Iterator<UnsignedInt> {
    public final int finalElement;
    public final int step;
    public boolean hasNext;
    public int next;

    /**
     * Emptiness is decided by unsigned order: first 0xFFFFFFF0 reads as 4294967280, which exceeds
     * last 5, so with step 1 hasNext starts false.
     */
    public UnsignedIntIterator(int first, int last, int step, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this.finalElement = last;
        this.step = step;
        int order = Integer.compareUnsigned(first, last);
        this.hasNext = step > 0 ? order <= 0 : order >= 0;
        this.next = hasNext ? first : finalElement;
    }

    @Override
    public boolean hasNext() {
        return hasNext;
    }

    @Override
    public UnsignedInt next() {
        // Stops only on exact equality, so last must be first plus a whole number of steps; for
        // example, first 1, last 7 and step 3 yield 1, 4 and 7.
        int value = next;
        if (value == finalElement) {
            if (!hasNext) {
                throw new NoSuchElementException();
            }
            hasNext = false;
        } else {
            next += step;
        }
        return UnsignedInt.box(value);
    }
}
