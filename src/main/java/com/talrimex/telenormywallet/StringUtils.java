/*
 * Converts between strings and bytes and compares any two CharSequences by content. Each
 * conversion returns null for null input. The Charset-based methods delegate to String.getBytes or
 * new String. The variants taking a charset name rethrow UnsupportedEncodingException as the
 * IllegalStateException built by unsupportedCharset.
 */
package com.talrimex.telenormywallet;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class StringUtils {
    /**
     * Identical references, including two nulls, give true, and a single null gives false. Two
     * Strings use equals. Any other pair, such as "ab" and a StringBuilder holding "ab", needs
     * equal lengths and then a CharSequenceUtils.regionMatches call over the full length.
     */
    public static boolean contentEquals(final CharSequence cs, final CharSequence cs2) {
        if (cs != cs2) {
            if (cs != null) {
                if (cs2 != null) {
                    if (cs instanceof String && cs2 instanceof String) {
                        return cs.equals(cs2);
                    }
                    return cs.length() == cs2.length() && CharSequenceUtils.regionMatches(cs, false, 0, cs2, 0, cs.length());
                }
            }
            return false;
        }
        return true;
    }

    public static ByteBuffer toByteBuffer(String str, Charset charset) {
        return str == null ? null : ByteBuffer.wrap(str.getBytes(charset));
    }

    public static ByteBuffer toUtf8ByteBuffer(String str) {
        return toByteBuffer(str, StandardCharsets.UTF_8);
    }

    public static byte[] toBytes(String str, Charset charset) {
        return str == null ? null : str.getBytes(charset);
    }

    /**
     * Characters that ISO-8859-1 cannot represent become the charset's replacement byte '?' rather
     * than causing an exception; toAsciiBytes behaves the same for non-ASCII characters.
     */
    public static byte[] toLatin1Bytes(String str) {
        return toBytes(str, StandardCharsets.ISO_8859_1);
    }

    public static byte[] toBytesWithCharsetName(String str, String charsetName) {
        if (str == null) {
            return null;
        }

        try {
            return str.getBytes(charsetName);
        } catch (UnsupportedEncodingException e) {
            throw unsupportedCharset(charsetName, e);
        }
    }

    public static byte[] toAsciiBytes(String str) {
        return toBytes(str, StandardCharsets.US_ASCII);
    }

    /**
     * UTF_16 encodes big-endian with a leading byte-order mark, so "A" becomes FE FF 00 41, four
     * bytes. The BE and LE variants write no mark.
     */
    public static byte[] toUtf16Bytes(String str) {
        return toBytes(str, StandardCharsets.UTF_16);
    }

    public static byte[] toUtf16BeBytes(String str) {
        return toBytes(str, StandardCharsets.UTF_16BE);
    }

    public static byte[] toUtf16LeBytes(String str) {
        return toBytes(str, StandardCharsets.UTF_16LE);
    }

    public static byte[] toUtf8Bytes(String str) {
        return toBytes(str, StandardCharsets.UTF_8);
    }

    /**
     * Returns the exception instead of throwing it, so callers write throw
     * unsupportedCharset(...). The message is the charset name, a colon and the exception's
     * toString.
     */
    public static IllegalStateException unsupportedCharset(String charsetName, UnsupportedEncodingException e) {
        return new IllegalStateException(charsetName + ": " + e);
    }

    public static String fromBytesWithCharsetName(byte[] bytes, String charsetName) {
        if (bytes == null) {
            return null;
        }

        try {
            return new String(bytes, charsetName);
        } catch (UnsupportedEncodingException e) {
            throw unsupportedCharset(charsetName, e);
        }
    }

    /**
     * Malformed input for the charset is decoded as the replacement character U+FFFD rather than
     * raising an error.
     */
    public static String fromBytes(byte[] bytes, Charset charset) {
        return bytes == null ? null : new String(bytes, charset);
    }

    public static String fromLatin1Bytes(byte[] bytes) {
        return fromBytes(bytes, StandardCharsets.ISO_8859_1);
    }

    public static String fromAsciiBytes(byte[] bytes) {
        return fromBytes(bytes, StandardCharsets.US_ASCII);
    }

    /**
     * Uses a leading byte-order mark when one is present and assumes big-endian when it is absent.
     */
    public static String fromUtf16Bytes(byte[] bytes) {
        return fromBytes(bytes, StandardCharsets.UTF_16);
    }

    public static String fromUtf16BeBytes(byte[] bytes) {
        return fromBytes(bytes, StandardCharsets.UTF_16BE);
    }

    public static String fromUtf16LeBytes(byte[] bytes) {
        return fromBytes(bytes, StandardCharsets.UTF_16LE);
    }

    public static String fromUtf8Bytes(byte[] bytes) {
        return fromBytes(bytes, StandardCharsets.UTF_8);
    }
}
