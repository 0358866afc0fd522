package com.talrimex.telenormywallet;

public final class ByteUtilsKt {
    @InlineOnly
    @WasExperimental(markerClass = kotlin.ExperimentalUnsignedTypes.class)
    @SinceKotlin(version = "1.5")
    public static final byte asUByte(byte b) {
        return UnsignedByte.fromByte(b);
    }

    @InlineOnly
    @WasExperimental(markerClass = kotlin.ExperimentalUnsignedTypes.class)
    @SinceKotlin(version = "1.5")
    public static final byte intToUByte(int i) {
        // The cast keeps the low 8 bits, so 0x1FF becomes the byte 0xFF.
        return UnsignedByte.fromByte((byte) i);
    }

    @InlineOnly
    @WasExperimental(markerClass = kotlin.ExperimentalUnsignedTypes.class)
    @SinceKotlin(version = "1.5")
    public static final byte longToUByte(long j) {
        // The long is narrowed through int and still keeps the low 8 bits, so 256L becomes 0.
        return UnsignedByte.fromByte((byte) ((int) j));
    }

    @InlineOnly
    @WasExperimental(markerClass = kotlin.ExperimentalUnsignedTypes.class)
    @SinceKotlin(version = "1.5")
    public static final byte shortToUByte(short s) {
        // The short keeps its low 8 bits, so 0x0180 becomes 0x80.
        return UnsignedByte.fromByte((byte) s);
    }
}
