/*
 * Turns a word into a key made of digits. computeKey upper-cases the input and folds umlauts, then
 * walks the letters from first to last. It maps each letter to a code chosen by the letter itself,
 * the letter after it and the letter before it. The codes go into a buffer that drops repeats and
 * any 0 that is not leading. Both encode methods and isEncodedEqual go through computeKey, and the
 * two inner buffers hold only the state of a single call.
 */
package com.talrimex.telenormywallet;

import java.util.Locale;

import org.apache.commons.codec.EncoderException;

public class DoubleMetaphone implements StringEncoder {

    public static final char SEPARATOR = '-';

    public static boolean contains(char[] chars, char ch) {
        for (char candidate : chars) {
            if (candidate == ch) {
                return true;
            }
        }
        return false;
    }

    public String computeKey(final String value) {
        if (value == null) {
            return null;
        }

        // Example: "Müller" becomes MULLER. M gives 6. U gives 0, which is dropped because it does
        // not lead. L gives 5, the second L repeats 5 and is dropped, E is dropped, and R gives 7,
        // so the key is "657".
        final ReverseBuffer word = new ReverseBuffer(normalize(value));
        // Two slots per character cover the worst case, since X can emit two codes.
        final PrimaryBuffer primary = new PrimaryBuffer(word.getLength() * 2);
        // Last letter processed; characters outside A-Z do not change it
        char lastChar = SEPARATOR;
        while (word.getLength() > 0) {
            final char ch = word.take();

            final char nextChar;
            if (word.getLength() > 0) {
                nextChar = word.peek();
            } else {
                nextChar = SEPARATOR;
            }

            // A skipped character emits nothing, so the letters on either side of it can still
            // collapse into one code.
            if (ch < 'A' || ch > 'Z') {
                continue;
            }

            if (contains(VOWELS, ch)) {
                primary.append('0');
            } else if (ch == 'B' || ch == 'P' && nextChar != 'H') {
                primary.append('1');
            } else if ((ch == 'D' || ch == 'T') && !contains(SZ_CODES_PREV, nextChar)) {
                primary.append('2');
            } else if (contains(FPVW_CODES, ch)) {
                primary.append('3');
            } else if (contains(GKQ_CODES, ch)) {
                primary.append('4');
            } else if (ch == 'X' && !contains(CKQ_CODES, lastChar)) {
                primary.append('4');
                primary.append('8');
            } else if (ch == 'S' || ch == 'Z') {
                primary.append('8');
            } else if (ch == 'C') {
                // Empty output means no code has been stored yet, which is not always at the first
                // letter, for example after a leading H.
                if (primary.getLength() == 0) {
                    if (contains(AHKLOQRUX_CODES, nextChar)) {
                        primary.append('4');
                    } else {
                        primary.append('8');
                    }
                } else if (!contains(SZ_CODES, lastChar) && contains(AHKOQUX_CODES, nextChar)) {
                    primary.append('4');
                } else {
                    primary.append('8');
                }
            } else if (contains(DTX_CODES, ch)) {
                primary.append('8');
            } else if (ch == 'R') {
                primary.append('7');
            } else if (ch == 'L') {
                primary.append('5');
            } else if (ch == 'M' || ch == 'N') {
                primary.append('6');
            } else if (ch == 'H') {
                // The buffer never stores the separator, but appending it resets the repeat check.
                primary.append(SEPARATOR);
            }
            lastChar = ch;
        }

        return primary.toString();
    }

    public boolean isEncodedEqual(final String value1, final String value2) {
        return computeKey(value1).equals(computeKey(value2));
    }

    @Override
    public Object encode(final Object obj) throws EncoderException {
        if (!(obj instanceof String)) {
            throw new EncoderException("This method's parameter was expected to be of the type "
                    + String.class.getName() + ". But actually it was of the type " + obj.getClass().getName() + ".");
        }
        return encode((String) obj);
    }

    @Override
    public String encode(final String value) {
        return computeKey(value);
    }

    /**
     * Java's upper-casing can expand a character, for example ß becomes SS, so the array may be
     * longer than the input. Only Ä, Ö and Ü are then folded.
     */
    public final char[] normalize(final String value) {
        final char[] chars = value.toUpperCase(Locale.GERMAN).toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (chars[i]) {
                case '\u00C4':
                    chars[i] = 'A';
                    break;
                case '\u00D6':
                    chars[i] = 'O';
                    break;
                case '\u00DC':
                    chars[i] = 'U';
                    break;
            }
        }
        return chars;
    }

    public abstract class BaseBuffer {

        public final char[] buffer;

        public int length = 0;

        public BaseBuffer(char[] buffer) {
            this.buffer = buffer;
            length = buffer.length;
        }

        public BaseBuffer(int size) {
            buffer = new char[size];
            length = 0;
        }

        public abstract char[] slice(int start, int len);

        public int getLength() {
            return length;
        }

        @Override
        public String toString() {
            return new String(slice(0, length));
        }
    }

    public class PrimaryBuffer extends BaseBuffer {

        /**
         * Last code offered to append, whether it was stored or not; it starts as a character that
         * no code uses.
         */
        public char lastChar = '/';

        public PrimaryBuffer(int size) {
            super(size);
        }

        @Override
        public char[] slice(int start, int len) {
            char[] out = new char[len];
            System.arraycopy(buffer, start, out, 0, len);
            return out;
        }

        /**
         * A code is stored only if it is not the separator, differs from the previous offered
         * code, and is not a 0 after the first position.
         */
        public void append(char ch) {
            if (ch == SEPARATOR || lastChar == ch || (ch == '0' && length != 0)) {
            } else {
                buffer[length] = ch;
                length++;
            }
            lastChar = ch;
        }
    }

    /**
     * Consumes the input from left to right. length counts the unread characters, so the next one
     * sits at buffer.length - length.
     */
    public class ReverseBuffer extends BaseBuffer {

        public ReverseBuffer(char[] buffer) {
            super(buffer);
        }

        @Override
        public char[] slice(int start, int len) {
            char[] out = new char[len];
            System.arraycopy(buffer, (buffer.length - length) + start, out, 0, len);
            return out;
        }

        public char peek() {
            return buffer[remaining()];
        }

        /**
         * Returns the number of characters already taken, which is also the index of the next
         * unread one.
         */
        public int remaining() {
            return buffer.length - length;
        }

        public char take() {
            char ret = peek();
            length--;
            return ret;
        }
    }

    public static final char[] VOWELS = { 'A', 'E', 'I', 'J', 'O', 'U', 'Y' };

    public static final char[] SZ_CODES_PREV = {'C', 'S', 'Z'};

    public static final char[] FPVW_CODES = {'F', 'P', 'V', 'W'};

    public static final char[] GKQ_CODES = {'G', 'K', 'Q'};

    public static final char[] CKQ_CODES = {'C', 'K', 'Q'};

    public static final char[] AHKLOQRUX_CODES = {'A', 'H', 'K', 'L', 'O', 'Q', 'R', 'U', 'X'};

    public static final char[] SZ_CODES = {'S', 'Z'};

    public static final char[] AHKOQUX_CODES = {'A', 'H', 'K', 'O', 'Q', 'U', 'X'};

    public static final char[] DTX_CODES = {'D', 'T', 'X'};
}
