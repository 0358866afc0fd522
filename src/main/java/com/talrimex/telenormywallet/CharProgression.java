/*
 * An arithmetic progression of chars that runs from first toward last by a signed step, with the
 * same shape as Kotlin's CharProgression. The constructor rejects unusable steps and moves last to
 * the last element the step actually reaches. Because of that, equals and hashCode compare the
 * adjusted bounds, and any two empty progressions are equal. Iteration is handed to Kotlin's
 * CharProgressionIterator.
 */
package com.talrimex.telenormywallet;

import kotlin.collections.CharIterator;
import kotlin.internal.ProgressionUtilKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.ranges.CharProgressionIterator;
import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;

public class CharProgression implements Iterable<Character>, KMappedMarker {

    @NotNull
    public static final Companion Companion = new Companion(null);
    public final char first;
    public final char last;
    public final int step;

    /**
     * Creates range between the specified values.
     *
     * @param start the start value.
     * @param endInclusive the end value.
     * @param step the step of the range.
     */
    public CharProgression(char start, char endInclusive, int step) {
        // A zero step would never advance from first.
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        // toString negates negative steps, and -Integer.MIN_VALUE overflows back to itself.
        if (step == Integer.MIN_VALUE) {
            throw new IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
        }
        this.first = start;
        // Moves the end to the last reachable element: 'a'..'e' step 3 gives 97, 100, so last
        // becomes 'd'.
        this.last = (char) ProgressionUtilKt.getProgressionLastElement(start, endInclusive, step);

        this.step = step;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (other instanceof CharProgression) {
            // Two empty progressions are equal whatever their bounds; otherwise first, last and
            // step must all match.
            if (!isEmpty() || !((CharProgression) other).isEmpty()) {
                if (!(this.first == ((CharProgression) other).first && this.last == ((CharProgression) other).last && this.step == ((CharProgression) other).step)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public final char getFirst() {
        return this.first;
    }

    public final char getLast() {
        return this.last;
    }

    public final int getStep() {
        return this.step;
    }

    @Override
    public int hashCode() {
        // Every empty progression hashes to -1, which keeps hashCode consistent with equals.
        return isEmpty() ? -1 : (((this.first * 31) + this.last) * 31) + this.step;
    }

    @Override
    @NotNull
    public CharIterator iterator() {
        return new CharProgressionIterator(this.first, this.last, this.step);
    }

    public boolean isEmpty() {
        // A positive step is empty when first > last, for example 'b'..'a' step 1; a negative step
        // is empty when first < last.
        return this.step > 0 ? Intrinsics.compare(this.first, this.last) > 0 : Intrinsics.compare(this.first, this.last) < 0;
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder stringBuilder;
        if (this.step > 0) {
            stringBuilder = new StringBuilder();
            stringBuilder.append(this.first);
            stringBuilder.append("..");
            stringBuilder.append(this.last);
            stringBuilder.append(" step ");
            stringBuilder.append(this.step);
            return stringBuilder.toString();
        }
        stringBuilder = new StringBuilder();
        stringBuilder.append(this.first);
        stringBuilder.append(" downTo ");
        stringBuilder.append(this.last);
        stringBuilder.append(" step ");
        // The step is printed as a positive number, for example "e downTo a step 2" for step -2.
        stringBuilder.append(-this.step);
        return stringBuilder.toString();
    }

    /**
     * fromRange behaves the same as calling the constructor; the DefaultConstructorMarker argument
     * is ignored.
     */
    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        @NotNull
        public final CharProgression fromRange(char rangeStart, char rangeEnd, int step) {
            return new CharProgression(rangeStart, rangeEnd, step);
        }
    }

}
