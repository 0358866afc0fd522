/*
 * Pairs an int code with optional text and compares the text by its string content, so equals and
 * hashCode agree for any CharSequence type.
 */
package com.talrimex.telenormywallet;

import java.util.Arrays;
import androidx.annotation.Nullable;

public class IntCharSequencePair {
    public final int code;
    @Nullable public final CharSequence text;

    public IntCharSequencePair(int code, @Nullable CharSequence text) {
        this.code = code;
        this.text = text;
    }

    @Nullable
    public static String toStringOrNull(@Nullable CharSequence charSequence) {
        return charSequence != null ? charSequence.toString() : null;
    }

    public int getCode() {
        return code;
    }

    public @Nullable CharSequence getText() {
        return text;
    }

    /**
     * Converts both sides to String first, so a StringBuilder holding "ab" equals the String "ab";
     * two nulls match, one null does not.
     */
    public final boolean textEquals(@Nullable CharSequence other) {
        String textString = toStringOrNull(text);
        String otherString = toStringOrNull(other);
        return (textString == null && otherString == null) ||
                (textString != null && textString.equals(otherString));
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (other instanceof IntCharSequencePair) {
            IntCharSequencePair otherRecord = (IntCharSequencePair)other;
            return code == otherRecord.code && textEquals(otherRecord.text);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the string form of the text, not the CharSequence itself, so values equal by
        // textEquals hash the same.
        return Arrays.hashCode(new Object[]{code, toStringOrNull(text)});
    }
}
