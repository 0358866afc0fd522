/*
 * Index search, region comparison, slicing and copying for any CharSequence. Each method takes the
 * String method's path when its input is a String and otherwise walks chars with charAt, finding a
 * supplementary code point as its high and low surrogate pair.
 */
package com.talrimex.telenormywallet;

public class CharSequenceUtils {
    /**
     * The value the search methods return when nothing matches.
     */
    public static final int NOT_FOUND = -1;

    public static CharSequence subSequence(CharSequence charSequence, int start) {
        // A null sequence gives null; a start past the length throws, because subSequence requires
        // 0 <= start <= length.
        return charSequence == null ? null : charSequence.subSequence(start, charSequence.length());
    }

    public static int indexOf(CharSequence charSequence, int searchChar, int start) {
        if (charSequence instanceof String) {
            return ((String) charSequence).indexOf(searchChar, start);
        }
        int length = charSequence.length();
        // A negative start is treated as 0, as String.indexOf does.
        if (start < 0) {
            start = 0;
        }
        if (searchChar < Character.MIN_SUPPLEMENTARY_CODE_POINT) {
            for (int i = start; i < length; i++) {
                if (charSequence.charAt(i) == searchChar) {
                    return i;
                }
            }
        }
        if (searchChar <= 1114111) {
            // Supplementary code point: look for its surrogate pair
            char[] chars = Character.toChars(searchChar);
            // The loop stops one short of the end because a pair needs index i + 1; for example
            // 0x1F600 is searched as 0xD83D followed by 0xDE00.
            for (int i = start; i < length - 1; i++) {
                if (charSequence.charAt(i) == chars[0] && charSequence.charAt(i + 1) == chars[1]) {
                    return i;
                }
            }
        }
        return -1;
    }

    public static int indexOf(CharSequence charSequence, CharSequence searchSequence, int start) {
        // Both arguments are turned into Strings, so a null for either one throws
        // NullPointerException, and the String rules for out-of-range starts apply.
        return charSequence.toString().indexOf(searchSequence.toString(), start);
    }

    public static int lastIndexOf(CharSequence charSequence, int searchChar, int start) {
        if (charSequence instanceof String) {
            return ((String) charSequence).lastIndexOf(searchChar, start);
        }
        int length = charSequence.length();
        // A start below 0 can never match, while a start past the end is pulled back to the last
        // index.
        if (start < 0) {
            return -1;
        }
        if (start >= length) {
            start = length - 1;
        }
        if (searchChar < Character.MIN_SUPPLEMENTARY_CODE_POINT) {
            for (int i = start; i >= 0; i--) {
                if (charSequence.charAt(i) == searchChar) {
                    return i;
                }
            }
        }
        if (searchChar <= 1114111) {
            // Supplementary code point: look for its surrogate pair
            char[] chars = Character.toChars(searchChar);
            // A pair cannot start at the last index
            if (start == length - 1) {
                start--;
            }
            for (int i = start; i >= 0; i--) {
                if (chars[0] == charSequence.charAt(i) && chars[1] == charSequence.charAt(i + 1)) {
                    return i;
                }
            }
        }
        return -1;
    }

    public static int lastIndexOf(CharSequence charSequence, CharSequence searchSequence, int start) {
        return charSequence.toString().lastIndexOf(searchSequence.toString(), start);
    }

    public static boolean regionMatches(CharSequence charSequence, boolean ignoreCase, int thisStart, CharSequence other, int otherStart, int length) {
        if ((charSequence instanceof String) && (other instanceof String)) {
            return ((String) charSequence).regionMatches(ignoreCase, thisStart, (String) other, otherStart, length);
        }
        // Starts and length are checked before any charAt, so an out-of-range region returns false
        // instead of throwing.
        int thisLeft = charSequence.length() - thisStart;
        int otherLeft = other.length() - otherStart;
        if (thisStart < 0 || otherStart < 0 || length < 0 || thisLeft < length || otherLeft < length) {
            return false;
        }
        int remaining = length;
        int thisIndex = thisStart;
        int otherIndex = otherStart;
        while (true) {
            int nextRemaining = remaining - 1;
            // remaining counts the chars still to compare, so a length of 0 matches at once.
            if (remaining <= 0) {
                return true;
            }
            int nextThisIndex = thisIndex + 1;
            char thisChar = charSequence.charAt(thisIndex);
            int nextOtherIndex = otherIndex + 1;
            char otherChar = other.charAt(otherIndex);
            if (thisChar != otherChar) {
                // With ignoreCase, two chars count as equal if either their upper-case or their
                // lower-case forms agree, so 'a' and 'A' match.
                if (!ignoreCase || (Character.toUpperCase(thisChar) != Character.toUpperCase(otherChar) && Character.toLowerCase(thisChar) != Character.toLowerCase(otherChar))) {
                    break;
                }
            }
            remaining = nextRemaining;
            thisIndex = nextThisIndex;
            otherIndex = nextOtherIndex;
        }
        return false;
    }

    public static char[] toCharArray(CharSequence charSequence) {
        if (charSequence instanceof String) {
            return ((String) charSequence).toCharArray();
        }
        int length = charSequence.length();
        // Copies char by char, so an empty sequence gives a zero-length array.
        char[] chars = new char[charSequence.length()];
        for (int i = 0; i < length; i++) {
            chars[i] = charSequence.charAt(i);
        }
        return chars;
    }
}
