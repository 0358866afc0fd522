/*
 * Writes matching code points as decimal numeric character references and returns false for the
 * rest, so the caller handles them. inRange chooses whether the inclusive start..end range is
 * escaped or left alone.
 */
package com.talrimex.telenormywallet;

import java.io.IOException;
import java.io.Writer;

@Deprecated
public class NumericEntityEscaper extends CodePointEscaper {
    public final int end;
    public final boolean inRange;
    public final int start;

    /**
     * Goes by the code: below(127) builds outside(0, 127), which escapes code points above 127 and
     * leaves 0 through 127 unchanged.
     */
    public static NumericEntityEscaper below(int codepoint) {
        return outside(0, codepoint);
    }

    /**
     * above(c) escapes code points below c; c itself is not escaped.
     */
    public static NumericEntityEscaper above(int codepoint) {
        return outside(codepoint, Integer.MAX_VALUE);
    }

    public static NumericEntityEscaper between(int codepointLow, int codepointHigh) {
        return new NumericEntityEscaper(codepointLow, codepointHigh, true);
    }

    public static NumericEntityEscaper outside(int codepointLow, int codepointHigh) {
        return new NumericEntityEscaper(codepointLow, codepointHigh, false);
    }

    /**
     * Escapes every code point from 0 to Integer.MAX_VALUE.
     */
    public NumericEntityEscaper() {
        this(0, Integer.MAX_VALUE, true);
    }

    public NumericEntityEscaper(int below, int above, boolean between) {
        this.start = below;
        this.end = above;
        this.inRange = between;
    }

    @Override
    public boolean escapeCodePoint(int codePoint, Writer out) throws IOException {
        if (this.inRange) {
            if (codePoint < this.start || codePoint > this.end) {
                return false;
            }
        } else if (codePoint >= this.start && codePoint <= this.end) {
            return false;
        }
        // Writes a decimal reference. Example: 233 becomes "&#233;", since 59 is ';'.
        out.write("&#");
        out.write(Integer.toString(codePoint, 10));
        out.write(59);
        return true;
    }
}
