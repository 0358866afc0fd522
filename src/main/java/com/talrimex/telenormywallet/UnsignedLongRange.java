/*
 * Closed range of unsigned 64-bit values with step 1, stored as signed longs in an
 * UnsignedLongProgression. Every comparison uses Long.compareUnsigned, so -1L stands for the
 * largest unsigned value. Bounds are boxed through UnsignedLong so the range interfaces can see
 * them as Comparable. The Companion exposes the shared empty range.
 */
package com.talrimex.telenormywallet;

import org.jetbrains.annotations.NotNull;

@OptInUsage(markerClass = kotlin.ExperimentalUnsignedTypes.class)
@SinceVersion(version = "1.5")
public final class UnsignedLongRange extends UnsignedLongProgression implements kotlin.ranges.ClosedRange, ComparableRange {

    @NotNull
    public static final UnsignedLongRange.Companion Companion = new UnsignedLongRange.Companion(null);

    @NotNull
    public static final UnsignedLongRange empty = new UnsignedLongRange(-1L, 0L, null);

    /**
     * The marker argument is ignored.
     */
    public UnsignedLongRange(long start, long endInclusive, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this(start, endInclusive);
    }

    public static final UnsignedLongRange getEmpty() {
        return empty;
    }

    // Holds the annotations of the exclusive upper bound accessor.
    @kotlin.Deprecated(
            message = "Can throw an exception when it's impossible to represent the value with ULong type, for example, when the range includes MAX_VALUE. It's recommended to use 'endInclusive' property that doesn't throw."
    )
    @OptInUsage(
            markerClass = {kotlin.ExperimentalStdlibApi.class}
    )
    @SinceVersion(version = "1.9")
    public static void legacyRangeCheck() {
    }

    public UnsignedLongRange(long start, long endInclusive) {
        super(start, endInclusive, 1L, null);
    }

    @Override
    public boolean contains(Comparable value) {
        // The value must be an UnsignedLong, because it is cast before the unsigned bounds check.
        return this.containsValue(((UnsignedLong) value).unbox());
    }

    @Override
    public Comparable getEndExclusive() {
        return UnsignedLong.box(this.getEndExclusiveValue());
    }

    @Override
    public Comparable getEndInclusive() {
        return UnsignedLong.box(this.getLastValue());
    }

    @Override
    public Comparable getStart() {
        return UnsignedLong.box(this.getFirstValue());
    }

    @Override
    public int hashCode() {
        // Every empty range hashes to -1, which matches equals treating all empty ranges as equal.
        if(this.isEmpty()) {
            return -1;
        } else {
            // The high and low halves of first and of last are mixed, then the two results are
            // combined with factor 31.
            int hash = (int)UnsignedLong.of(this.first() ^ UnsignedLong.of(this.first() >>> 32));
            return 31 * hash + (int)UnsignedLong.of(this.last() ^ UnsignedLong.of(this.last() >>> 32));
        }
    }

    @Override
    public boolean isEmpty() {
        // For 0..-1L, compareUnsigned(0, -1L) is negative, so the full unsigned range counts as
        // non-empty.
        return Long.compareUnsigned(this.first(), this.last()) > 0;
    }

    public boolean containsValue(long value) {
        return Long.compareUnsigned(this.first(), value) <= 0 && Long.compareUnsigned(value, this.last())
                <= 0;
    }

    public long getEndExclusiveValue() {
        // A last value of -1L is the unsigned maximum, which has no representable successor.
        if(this.last() == -1L) {
            throw new IllegalStateException("Cannot return the exclusive upper bound of a range that includes MAX_VALUE.".toString());
        } else {
            // Adds one to last, so 3..9 reports 10.
            return UnsignedLong.of(this.last() + UnsignedLong.of(1 & 4294967295L));
        }
    }

    public long getFirstValue() {
        return this.first();
    }

    public long getLastValue() {
        return this.last();
    }

    @Override
    @NotNull
    public String toString() {
        return UnsignedLong.asString(this.first()) + ".." + UnsignedLong.asString(this.last());
    }

    @Override
    public boolean equals(@Exported Object other) {
        // Two empty ranges are equal whatever their bounds; otherwise first and last must both
        // match.
        return !(other instanceof UnsignedLongRange) ? false : this.isEmpty() && ((UnsignedLongRange)
                other).isEmpty() || this.first() == ((UnsignedLongRange)other).first() && this.last() == ((UnsignedLongRange)
                other).last();
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final UnsignedLongRange getEmpty() {
            return UnsignedLongRange.getEmpty();
        }

        public Companion() {
        }
    }
}
