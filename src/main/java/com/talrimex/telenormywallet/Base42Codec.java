/*
 * Converts byte arrays to and from text in a 42-character alphabet, reading the bytes as one
 * little-endian unsigned integer. The text length is fixed by the byte count through scale and
 * padded with the zero digit, so decode can recover the byte count from the text length alone. The
 * deprecated pair accepts only 16-byte and 64-byte inputs with fixed lengths.
 */
package com.talrimex.telenormywallet;

import java.math.BigInteger;
import java.util.HashMap;

public class Base42Codec {

    public static final String ALPHABET = "0123456789abcdefghijklmnopqrstuvwxyz*+-./:";

    // characters per byte, log(256) / log(42)
    public static float scale = 1.4835922F;

    /**
     * Maps each alphabet character to its digit value; filled once in the static block.
     */
    public static final HashMap<Character, BigInteger> DIGIT_VALUES = new HashMap<>();

    /**
     * The one-byte array {42} is positive, so this is the radix 42.
     */
    public static final BigInteger BASE = new BigInteger(new byte[]{42});

    static {
        for (int i = 0; i < 42; i++) {
            DIGIT_VALUES.put(ALPHABET.charAt(i), BigInteger.valueOf(i));
        }
    }

    /**
     * Encodes a byte array into a base42 string
     */
    public static String encode(byte[] data) {
        if (data == null) {
            return null;
        } else if (data.length == 0) {
            return "";
        } else if (data.length == 1 && data[0] == 0) {
            return "0";
        }

        StringBuilder sb = new StringBuilder();

        // Reverses the bytes into big-endian order after a leading zero byte, so BigInteger reads
        // a non-negative number even when the top byte is 0x80 or above.
        byte[] absData = new byte[data.length + 1];
        for (int i = 0; i < data.length; i++) {
            absData[i + 1] = data[data.length - 1 - i];
        }

        // Target length rounded to nearest: 16 bytes give (int)(23.74 + 0.5) = 24 characters.
        int encodedLength = (int) (data.length * scale + .5f);

        BigInteger number = new BigInteger(absData);

        while (number.compareTo(BigInteger.ZERO) == 1) {
            BigInteger[] divideAndRemainder = number.divideAndRemainder(BASE);
            number = divideAndRemainder[0];

            // Digits come out least significant first, so each is inserted at the front.
            sb.insert(0, ALPHABET.charAt(divideAndRemainder[1].intValue()));

            encodedLength--;
        }

        // Pads with the zero digit to the target length; {1, 0} encodes the value 1 as "1", padded
        // to "001".
        while (encodedLength > 0) {
            sb.insert(0, ALPHABET.charAt(0));

            encodedLength--;
        }

        return sb.toString();
    }

    /**
     * Decodes a base42 string into a byte array
     */
    public static byte[] decode(String text) {
        if (text == null) {
            return null;
        } else if (text.length() == 0) {
            return new byte[0];
        } else if ("0".equals(text)) {
            return new byte[]{0};
        }

        BigInteger number = null;

        for (int i = 0; i < text.length(); i++) {
            char digit = text.charAt(i);
            BigInteger digitValue = DIGIT_VALUES.get(digit);

            if (number == null) {
                number = digitValue;
            } else {
                number = number.multiply(BASE).add(digitValue);
            }
        }

        // toByteArray is big-endian and may begin with a zero sign byte, which offset skips.
        byte[] absData = number.toByteArray();

        int offset = 0;
        int len = absData.length;
        if (absData[0] == 0) {
            offset = 1;
            len--;
        }

        // The output length is the byte count whose encoded length matches the text, else the text
        // length over scale rounded down, with a minimum of 1. 24 characters give 16 bytes.
        int byteLength = (int) (text.length() / scale + .5f);
        if ((int) (byteLength * scale + .5f) != text.length()) {
            byteLength = (int) (text.length() / scale);
        }
        byte[] data = new byte[Math.max(1, byteLength)];

        // Writes the value back little-endian: "001" gives value 1, absData {1}, byteLength 2, so
        // data is {1, 0}. Bytes the value does not reach stay zero.
        int skip = 0;
        while (skip + offset < absData.length) {
            data[len - 1 - skip] = absData[skip + offset];
            skip++;
        }

        return data;
    }

    @Deprecated
    public static String encodeLegacy(byte[] data) {
        int encodedLength;
        // Any length other than 64 or 16 returns null.
        if (data.length == 64) {
            encodedLength = 95;
        } else if (data.length == 16) {
            encodedLength = 24;
        } else {
            return null;
        }

        byte[] absData = new byte[data.length + 1];
        for (int i = data.length - 1, j = 1; i >= 0; i--, j++) {
            absData[j] = data[i];
        }

        BigInteger number = new BigInteger(absData);

        StringBuilder sb = new StringBuilder();

        int len = 0;
        while (number.compareTo(BigInteger.ZERO) == 1) {
            BigInteger mod = number.remainder(BASE);
            number = number.divide(BASE);

            sb.append(ALPHABET.charAt(mod.intValue()));

            len++;
        }

        for (int i = len; i < encodedLength; i++) {
            sb.append(ALPHABET.charAt(0));
        }

        // Digits were appended least significant first, so one reversal puts them in order.
        sb.reverse();

        return sb.toString();
    }

    @Deprecated
    public static byte[] decodeLegacy(String data) {
        int byteLength;
        if (data.length() == 95) {
            byteLength = 64;
        } else if (data.length() == 24) {
            byteLength = 16;
        } else {
            return null;
        }

        BigInteger number = BigInteger.ZERO;
        for (int i = 0; i < data.length(); i++) {
            char character = data.charAt(i);
            BigInteger readValue = DIGIT_VALUES.get(character);
            number = number.multiply(BASE).add(readValue);
        }

        byte[] absResult = number.toByteArray();
        // Turns the big-endian bytes little-endian, which moves a leading zero sign byte to the
        // end.
        for (int i = 0; i < (absResult.length / 2); i++) {
            byte temp = absResult[i];
            absResult[i] = absResult[absResult.length - i - 1];
            absResult[absResult.length - i - 1] = temp;
        }

        byte[] result = new byte[byteLength];
        // Keeps the low byteLength bytes, dropping that trailing sign byte; a shorter value leaves
        // the high bytes zero.
        if (absResult.length > byteLength) {
            System.arraycopy(absResult, 0, result, 0, byteLength);
        } else {
            System.arraycopy(absResult, 0, result, 0, absResult.length);
        }

        return result;
    }
}
