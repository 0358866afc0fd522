/*
 * Orders objects by comparing the encoded forms that a StringEncoder produces for them.
 */
package com.talrimex.telenormywallet;

import java.util.Comparator;

import org.apache.commons.codec.EncoderException;

public class EncodingComparator implements Comparator {
    public final StringEncoder encoder;
    /**
     * This constructor leaves encoder null, so compare then throws NullPointerException.
     */
    @Deprecated public EncodingComparator() {this.encoder = null;}
    public EncodingComparator(final StringEncoder encoder) {
        this.encoder = encoder;
    }

    @Override
    public int compare(final Object o1, final Object o2) {
        int compareCode = 0;
        // Both encodings must be Comparable with each other; an EncoderException from either one
        // makes the pair compare as equal (0).
        try {
            Comparable<Object> s1 = (Comparable<Object>) this.encoder.encode(o1);
            Comparable<Object> s2 = (Comparable<Object>) this.encoder.encode(o2);
            compareCode = s1.compareTo(s2);
        } catch (EncoderException e) {
            // ignore
        }
        return compareCode;
    }
}
