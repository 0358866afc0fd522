/*
 * Walks a signed int progression from a start towards last by step, and stops after returning last
 * exactly.
 */
package com.talrimex.telenormywallet;

import kotlin.collections.IntIterator;
import java.util.NoSuchElementException;

public final class IntProgressionIterator extends IntIterator {
    public boolean inRange;
    public final int last;
    public int next;
    public final int step;

    public IntProgressionIterator(int i, int i2, int i3) {
        this.step = i3;
        this.last = i2;
        this.inRange = i3 > 0 ? i <= i2 : i >= i2;
        // When the range starts empty, next is set to last, so a nextInt call takes the last
        // branch and throws.
        this.next = this.inRange ? i : this.last;
    }

    public final int getStep() {
        return this.step;
    }

    @Override
    public boolean hasNext() {
        return this.inRange;
    }

    @Override
    public int nextInt() {
        int i = this.next;
        if (i == this.last) {
            if (!this.inRange) {
                throw new NoSuchElementException();
            }
            this.inRange = false;
        } else {
            this.next = this.step + i;
        }
        return i;
    }
}
