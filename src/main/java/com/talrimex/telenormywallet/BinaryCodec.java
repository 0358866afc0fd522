package com.talrimex.telenormywallet;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.EncoderException;
import org.apache.commons.codec.BinaryDecoder;

/**
 * <p>Converts an array of raw binary data into an array of ASCII 0 and 1 characters.</p>
 *
 */
public class BinaryCodec implements BinaryDecoder, ByteEncoder2 {
    public static final int BIT_1 = 1;
    public static final int BIT_2 = 2;
    public static final int BIT_4 = 4;
    public static final int BIT_8 = 8;
    public static final int BIT_16 = 16;
    public static final int BIT_32 = 32;
    public static final int BIT_64 = 64;
    public static final int BIT_128 = 128;
    /**
     * An empty char array instance.
     */
    public static final char[] EMPTY_CHARS = new char[0];
    /**
     * An empty byte array instance.
     */
    public static final byte[] EMPTY_BYTES = new byte[0];
    /**
     * Masks for bit-wise operations.
     */
    public static final int[] BITS = new int[] {
            BIT_1, BIT_2, BIT_4, BIT_8, BIT_16, BIT_32, BIT_64, BIT_128
    };

    /**
     * Converts an array of raw binary data into an array of ASCII 0 and 1 character bytes - each
     * byte is a truncated char.
     *
     * @param raw the raw binary data to convert
     *
     * @return 0 and 1 byte array
     */
    public static byte[] toAsciiBits(final byte[] raw) {
        // Null and zero-length input both return the shared EMPTY_BYTES instance rather than a new
        // array.
        if (isEmpty(raw)) {
            return BinaryCodec.EMPTY_BYTES;
        }
        // Each input byte becomes eight output characters, so 3 bytes give 24 characters.
        final byte[] l_encodedMap = new byte[raw.length << 3];
        // Output fills from the end: the first input byte lands in the last eight characters. So
        // {0x01, (byte) 0x80} gives "1000000000000001", with each byte read most significant bit
        // first.
        for (int i = 0, j = l_encodedMap.length - 1; i < raw.length; i++, j -= 8) {
            for (int k = 0; k < BITS.length; k++) {
                // k runs from the 1 mask upward, so k = 0 writes the rightmost character of the
                // byte's group. The masks only test the low eight bits, so negative bytes encode
                // like their unsigned value.
                if ((raw[i] & BITS[k]) == 0) {
                    l_encodedMap[j - k] = '0';
                } else {
                    l_encodedMap[j - k] = '1';
                }
            }
        }
        return l_encodedMap;
    }

    /**
     * Converts an array of raw binary data into an array of ASCII 0 and 1 chars.
     *
     * @param raw the raw binary data to convert
     *
     * @return 0 and 1 character array
     */
    public static char[] toBitChars(final byte[] raw) {
        if (isEmpty(raw)) {
            return BinaryCodec.EMPTY_CHARS;
        }
        // Same layout as toAsciiBits, but built as chars instead of truncated bytes.
        final char[] l_encodedMap = new char[raw.length << 3];
        for (int i = 0, j = l_encodedMap.length - 1; i < raw.length; i++, j -= 8) {
            for (int k = 0; k < BITS.length; k++) {
                if ((raw[i] & BITS[k]) == 0) {
                    l_encodedMap[j - k] = '0';
                } else {
                    l_encodedMap[j - k] = '1';
                }
            }
        }
        return l_encodedMap;
    }

    /**
     * Converts an array of raw binary data into a String of ASCII 0 and 1 characters.
     *
     * @param raw the raw binary data to convert
     *
     * @return a 0 and 1 String
     */
    public static String toBitString(final byte[] raw) {
        return new String(toBitChars(raw));
    }

    /**
     * Converts a String of ASCII 0 and 1 character bytes - each byte is a truncated char - into an
     * array of raw binary data.
     *
     * @param ascii the 0 and 1 character byte array to convert
     *
     * @return raw binary data
     */
    public static byte[] fromAsciiBits(final byte[] ascii) {
        if (isEmpty(ascii)) {
            return BinaryCodec.EMPTY_BYTES;
        }
        // Length is divided by 8 and rounded down. The leftover characters at the front are
        // ignored, so 10 characters yield one byte from the last eight.
        final byte[] l_raw = new byte[ascii.length >> 3];
        for (int ii = 0, jj = ascii.length - 1; ii < l_raw.length; ii++, jj -= 8) {
            for (int bits = 0; bits < BITS.length; bits++) {
                // Only '1' sets a bit; any other character, not only '0', counts as a cleared bit.
                if (ascii[jj - bits] == '1') {
                    l_raw[ii] |= BITS[bits];
                }
            }
        }
        return l_raw;
    }

    /**
     * Converts a array of ASCII 0 and 1 chars into an array of raw binary data.
     *
     * @param bits 0 and 1 character array to convert
     *
     * @return raw binary data
     */
    public static byte[] fromBitChars(final char[] bits) {
        if ((bits == null) || (bits.length == 0)) {
            return BinaryCodec.EMPTY_BYTES;
        }
        // Same rounding as fromAsciiBits: leading characters beyond a multiple of 8 are dropped.
        final byte[] l_raw = new byte[bits.length >> 3];
        for (int ii = 0, jj = bits.length - 1; ii < l_raw.length; ii++, jj -= 8) {
            for (int bits1 = 0; bits1 < BITS.length; bits1++) {
                if (bits[jj - bits1] == '1') {
                    l_raw[ii] |= BITS[bits1];
                }
            }
        }
        return l_raw;
    }

    /**
     * Treats null the same as a zero-length array.
     */
    public static boolean isEmpty(final byte[] array) {
        return array == null || array.length == 0;
    }

    /**
     * Converts an array of 0 and 1 characters (as bytes, chars or a String) into an array of raw binary data.
     *
     * @param array the 0 and 1 character data to convert
     *
     * @return raw binary data or an empty array if the argument is {@code null}
     */
    @Override
    public Object decode(Object array) throws DecoderException {
        // Null decodes to an empty array. Any type other than byte[], char[] or String throws
        // DecoderException.
        if (array == null) {
            return BinaryCodec.EMPTY_BYTES;
        }
        if (array instanceof byte[]) {
            return fromAsciiBits((byte[]) array);
        }
        if (array instanceof char[]) {
            return fromBitChars((char[]) array);
        }
        if (array instanceof String) {
            return fromBitChars(((String) array).toCharArray());
        }
        throw new DecoderException("argument not a byte array");
    }

    /**
     * Converts an array of raw binary data into an array of 0 and 1 character bytes - each byte is
     * a truncated char.
     *
     * @param array the binary data to convert
     *
     * @return 0 and 1 character bytes
     */
    @Override
    public byte[] encode(byte[] array) {
        return toAsciiBits(array);
    }

    /**
     * Converts an array of raw binary data into an array of ASCII 0 and 1 chars.
     *
     * @param array the binary data to convert
     *
     * @return 0 and 1 characters
     */
    @Override
    public Object encode(Object array) throws EncoderException {
        // Null fails the instanceof test, so it throws here instead of returning empty. This
        // overload returns char[], whereas encode(byte[]) returns bytes.
        if (!(array instanceof byte[])) {
            throw new EncoderException("argument not a byte array");
        }
        return toBitChars((byte[]) array);
    }

    /**
     * Converts an array of ASCII 0 and 1 character bytes - each byte is a truncated char - into an
     * array of raw binary data.
     *
     * @param array the 0 and 1 character bytes to convert
     *
     * @return raw binary data
     */
    @Override
    public byte[] decode(byte[] array) {
        return fromAsciiBits(array);
    }

    /**
     * Converts a String of ASCII 0 and 1 characters into an array of raw binary data.
     *
     * @param string the 0 and 1 String to convert
     *
     * @return raw binary data or an empty array if the argument is {@code null}
     */
    public byte[] fromBitString(final String string) {
        // Null gives an empty array; otherwise the string follows the char rules of fromBitChars.
        if (string == null) {
            return BinaryCodec.EMPTY_BYTES;
        }
        return fromBitChars(string.toCharArray());
    }
}
