/*
 * Base for escapers that decide, one Unicode code point at a time, whether to write a replacement.
 */
package com.talrimex.telenormywallet;

import java.io.IOException;
import java.io.Writer;
import org.apache.commons.lang3.text.translate.CharSequenceTranslator;

@Deprecated
public abstract class CodePointEscaper extends CharSequenceTranslator {
    public abstract boolean escapeCodePoint(int cp, Writer out) throws IOException;

    @Override
    public final int translate(CharSequence s, int index, Writer out) throws IOException {
        // Returning 0 leaves the calling translator to copy the character through unchanged.
        return escapeCodePoint(Character.codePointAt(s, index), out) ? 1 : 0;
    }
}
