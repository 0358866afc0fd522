package com.talrimex.telenormywallet;

/**
 * Array sizing and searching shared by the sparse maps.
 */
public final class ArrayHelpers {
    public static final long[] EMPTY_LONGS = new long[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];

    private ArrayHelpers() {
    }

    /**
     * A capacity of at least need longs that fills an allocation bucket (powers of two less 12
     * bytes of header).
     */
    public static int idealLongArraySize(int need) {
        // Example: need 3 gives 24 bytes; 16 − 12 = 4 and 32 − 12 = 20 are too small, 64 − 12 = 52
        // fits, and 52 / 8 gives 6 longs.
        int bytes = need * 8;
        for (int i = 4; i < 32; i++) {
            if (bytes <= (1 << i) - 12) {
                bytes = (1 << i) - 12;
                break;
            }
        }
        return bytes / 8;
    }

    /**
     * Index of value in the first size sorted keys, or the bitwise complement of where it would be
     * inserted.
     */
    public static int binarySearch(long[] array, int size, long value) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            // The unsigned shift keeps mid correct even if lo + hi overflows int.
            final int mid = (lo + hi) >>> 1;
            final long midVal = array[mid];
            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal > value) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        // A negative result always means absent; for keys {10, 20} and value 15 this returns ~1 =
        // −2, and ~result gives back the insert index 1.
        return ~lo;
    }
}
