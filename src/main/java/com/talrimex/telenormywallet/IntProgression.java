/*
 * Represents an arithmetic progression of ints read as unsigned values, with elements yielded as
 * UnsignedInt. The constructor checks the step, then stores first, step and a last element
 * computed by UnsignedProgressionUtils.getLastElement. isEmpty, equals, hashCode and toString all
 * read these three fields, and iteration passes them to UnsignedIntIterator. The sign of step sets
 * the direction, while the bounds are ordered as unsigned numbers.
 */
package com.talrimex.telenormywallet;

import java.util.Iterator;
import androidx.annotation.Nullable;
import org.jetbrains.annotations.NotNull;

@ExperimentalMarker(markerClass = kotlin.ExperimentalUnsignedTypes.class)
@SinceVersion(version = "1.5")
public class IntProgression implements Iterable<UnsignedInt>, kotlin.jvm.internal.markers.KMappedMarker {

    @NotNull
    public static final Companion Companion = new Companion(null);
    public final int first;
    public final int last;
    public final int step;

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final IntProgression create(int i, int i2, int i3) {
            return new IntProgression(i, i2, i3, null);
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    public IntProgression(int i, int i2, int i3) {
        if (i3 == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        // Integer.MIN_VALUE is rejected because toString negates a negative step, and
        // -Integer.MIN_VALUE overflows back to itself.
        if (i3 == Integer.MIN_VALUE) {
            throw new IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
        }
        this.first = i;
        this.last = UnsignedProgressionUtils.getLastElement(i, i2, i3);
        this.step = i3;
    }

    public IntProgression(int i, int i2, int i3, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this(i, i2, i3);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof IntProgression) {
            // Any two empty progressions are equal whatever their fields hold, which is why
            // hashCode gives the same value for every empty one.
            if (isEmpty() && ((IntProgression) obj).isEmpty()) {
                return true;
            }
            IntProgression intProgression = (IntProgression) obj;
            return this.first == intProgression.first && this.last == intProgression.last && this.step == intProgression.step;
        }
        return false;
    }

    public final int getFirst() {
        return this.first;
    }

    public final int getLast() {
        return this.last;
    }

    public final int getStep() {
        return this.step;
    }

    @Override
    public int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        return (((this.first * 31) + this.last) * 31) + this.step;
    }

    // Bounds are compared as unsigned values
    public boolean isEmpty() {
        // Example: first -1 and last 1 with step 1 is empty, because -1 read unsigned is
        // 4294967295, which is larger than 1.
        return this.step > 0 ? Integer.compareUnsigned(this.first, this.last) > 0 : Integer.compareUnsigned(this.first, this.last) < 0;
    }

    @Override
    @NotNull
    public final Iterator<UnsignedInt> iterator() {
        return new UnsignedIntIterator(this.first, this.last, this.step, null);
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder sb;
        int i;
        if (this.step > 0) {
            sb = new StringBuilder();
            sb.append((Object) UnsignedInt.box(this.first));
            sb.append("..");
            sb.append((Object) UnsignedInt.box(this.last));
            sb.append(" step ");
            i = this.step;
        } else {
            sb = new StringBuilder();
            sb.append((Object) UnsignedInt.box(this.first));
            sb.append(" downTo ");
            sb.append((Object) UnsignedInt.box(this.last));
            sb.append(" step ");
            // A descending progression prints the size of its step, so step -2 appears as step 2
            // after downTo.
            i = -this.step;
        }
        sb.append(i);
        return sb.toString();
    }
}
