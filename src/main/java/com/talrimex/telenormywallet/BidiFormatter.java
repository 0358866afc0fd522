/*
 * Wraps text in Unicode direction marks and embedding characters so it keeps its own direction
 * inside a left-to-right or right-to-left context. A formatter holds the context direction, a flag
 * set and a heuristic. The wrap methods estimate the text's direction with the heuristic, embed
 * the text between LRE or RLE and PDF when that differs from the context, and add LRM or RLM marks
 * around it. The nested DirectionalityEstimator scans characters forward or backward, tracking
 * embedding levels, to find the direction at the text's start or end, and the mark methods use
 * that result. Builder takes the context from a locale or a flag, and returns one of two shared
 * instances when no setting differs from the defaults.
 */
package com.talrimex.telenormywallet;

import androidx.core.text.TextDirectionHeuristicCompat;
import androidx.core.text.TextDirectionHeuristicsCompat;
import androidx.core.text.TextUtilsCompat;
import android.text.SpannableStringBuilder;

import java.util.Locale;

public final class BidiFormatter {

    /**
     * DEFAULT_FLAGS equals FLAG_STEREO_RESET, so every formatter has stereo reset on unless
     * Builder.setStereoReset(false) clears that bit.
     */
    public static final int DEFAULT_FLAGS = 2;

    public static final int FLAG_STEREO_RESET = 2;

    /**
     * Direction codes the estimator returns: -1 for left-to-right, +1 for right-to-left, and 0
     * when no character decides.
     */
    public static final int DIR_LTR = -1;

    public static final int DIR_RTL = +1;

    public static final int DIR_UNKNOWN = 0;

    public static final String EMPTY_STRING = "";

    /**
     * Zero-width left-to-right and right-to-left marks that the mark methods return for placing
     * beside wrapped text.
     */
    public static final char LRM_CHAR = '\u200E';
    public static final char RLM_CHAR = '\u200F';

    public static final String LRM_STRING = Character.toString(LRM_CHAR);

    public static final String RLM_STRING = Character.toString(RLM_CHAR);

    public static final TextDirectionHeuristicCompat DEFAULT_TEXT_DIRECTION_HEURISTIC = TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR;
    /**
     * Embedding characters: LRE or RLE opens an embedding around text whose direction differs from
     * the context, and PDF closes it.
     */
    public static final char LRE_CHAR = '\u202A';
    public static final char RLE_CHAR = '\u202B';
    public static final char PDF_CHAR = '\u202C';
    /**
     * Builder.build returns these when flags and heuristic are the defaults. Every field is final,
     * so one instance can serve all such callers.
     */
    public static final BidiFormatter DEFAULT_LTR_INSTANCE = new BidiFormatter(false,
            2, DEFAULT_TEXT_DIRECTION_HEURISTIC);
    public static final BidiFormatter DEFAULT_RTL_INSTANCE = new BidiFormatter(true,
            2, DEFAULT_TEXT_DIRECTION_HEURISTIC);

    public final boolean isRtlContext;
    public final int flags;
    public final TextDirectionHeuristicCompat textDirectionHeuristic;

    public BidiFormatter(boolean isRtlContext, int flags, TextDirectionHeuristicCompat heuristic) {
        this.isRtlContext = isRtlContext;
        this.flags = flags;
        this.textDirectionHeuristic = heuristic;
    }

    /**
     * Static, plain-text scan with a new estimator on each call, so calls share no cursor state.
     * Example: text that starts with RLE followed by a digit gives DIR_RTL, taken from the
     * embedding.
     */
    public static int getEntryDirection(CharSequence str) {
        return new DirectionalityEstimator(str, false).getEntryDirectionality();
    }

    /**
     * Same as getEntryDirection, but scans backward from the end of the text.
     */
    public static int getExitDirection(CharSequence str) {
        return new DirectionalityEstimator(str, false).getExitDirectionality();
    }

    /**
     * Builder() reads Locale.getDefault() at the time of each call, so a later change to the
     * default locale affects only later calls.
     */
    public static BidiFormatter getDefaultInstance() {
        return new Builder().build();
    }

    public static BidiFormatter getInstanceForLocale(Locale locale) {
        return new Builder(locale).build();
    }

    public static BidiFormatter getInstance(boolean rtlContext) {
        return new Builder(rtlContext).build();
    }

    public static boolean isRtlLocale(Locale locale) {
        // 1 is the right-to-left layout direction
        return (TextUtilsCompat.getLayoutDirectionFromLocale(locale) == 1);
    }

    /**
     * Bit test on flags; with DEFAULT_FLAGS of 2 it is true.
     */
    public boolean isStereoReset() {
        return (flags & FLAG_STEREO_RESET) != 0;
    }

    /**
     * Checks the whole range with the formatter's heuristic. With the default FIRSTSTRONG_LTR, the
     * first strong character decides, and text without one counts as left-to-right.
     */
    public boolean isRtlText(CharSequence str) {
        return textDirectionHeuristic.isRtl(str, 0, str.length());
    }

    public boolean isRtlString(String str) {
        return isRtlText(str);
    }

    public boolean isRtlContext() {
        return isRtlContext;
    }

    /**
     * Picks the mark to place after the text. In an LTR context it is LRM when the heuristic says
     * RTL or the text's last strong direction is RTL; in an RTL context it is RLM when the text is
     * LTR or ends LTR; otherwise it is empty. The wrap methods pass the constant RTL or LTR
     * heuristic, so isRtlText here repeats their own estimate.
     */
    public final String getTrailingMark(CharSequence str, TextDirectionHeuristicCompat contextDirHeuristic) {
        boolean isRtlText = contextDirHeuristic.isRtl(str, 0, str.length());
        if (!isRtlContext && (isRtlText || getExitDirection(str) == DIR_RTL)) {
            return LRM_STRING;
        } else if (isRtlContext && (!isRtlText || getExitDirection(str) == DIR_LTR)) {
            return RLM_STRING;
        } else {
            return EMPTY_STRING;
        }
    }

    /**
     * Same rule as getTrailingMark, but it uses the entry direction, so it depends on how the text
     * starts rather than how it ends.
     */
    public final String getLeadingMark(CharSequence str, TextDirectionHeuristicCompat contextDirHeuristic) {
        boolean isRtlText = contextDirHeuristic.isRtl(str, 0, str.length());
        if (!isRtlContext && (isRtlText || getEntryDirection(str) == DIR_RTL)) {
            return LRM_STRING;
        } else if (isRtlContext && (!isRtlText || getEntryDirection(str) == DIR_LTR)) {
            return RLM_STRING;
        } else {
            return EMPTY_STRING;
        }
    }

    public CharSequence wrapCharSequence(CharSequence str) {
        return wrapCharSequenceImpl(str, textDirectionHeuristic, true);
    }

    public CharSequence wrapCharSequenceWithHeuristic(
            CharSequence str, TextDirectionHeuristicCompat heuristic) {
        return wrapCharSequenceImpl(str, heuristic, true);
    }

    public CharSequence wrapCharSequenceWithFlag(
            CharSequence str, boolean isolate) {
        return wrapCharSequenceImpl(str, textDirectionHeuristic, isolate);
    }

    /**
     * Worked example: in an LTR context with stereo reset on and isolate true, text that starts
     * with a Hebrew letter is RTL by the default heuristic. The result is LRM, RLE, the text, PDF,
     * LRM. Same-direction text gets only the marks the rules call for, and no embedding. Null
     * input returns null.
     */
    public CharSequence wrapCharSequenceImpl(CharSequence str,
                                             TextDirectionHeuristicCompat heuristic, boolean isolate) {
        if (str == null) {
            return null;
        }
        // The direction is estimated once. The mark methods then receive it as the fixed RTL or
        // LTR heuristic, so the caller's heuristic runs only once per call.
        boolean isRtlText = heuristic.isRtl(str, 0, str.length());
        SpannableStringBuilder result = new SpannableStringBuilder();
        // The leading mark needs both stereo reset and isolate, while the trailing mark below
        // needs only isolate.
        if (isStereoReset() && isolate) {
            result.append(
                    getLeadingMark(str, isRtlText ? TextDirectionHeuristicsCompat.RTL : TextDirectionHeuristicsCompat.LTR));
        }
        // Embed text whose direction differs from the context
        if (isRtlText != isRtlContext) {
            result.append(isRtlText ? RLE_CHAR : LRE_CHAR);
            result.append(str);
            result.append(PDF_CHAR);
        } else {
            result.append(str);
        }
        if (isolate) {
            result.append(
                    getTrailingMark(str, isRtlText ? TextDirectionHeuristicsCompat.RTL : TextDirectionHeuristicsCompat.LTR));
        }
        // The SpannableStringBuilder is returned as is; appending a Spanned input carries its
        // spans into the result.
        return result;
    }

    public String wrapString(String str) {
        return wrapStringImpl(str, textDirectionHeuristic, true);
    }

    public String wrapStringWithHeuristic(String str, TextDirectionHeuristicCompat heuristic) {
        return wrapStringImpl(str, heuristic, true);
    }

    public String wrapStringWithFlag(String str, boolean isolate) {
        return wrapStringImpl(str, textDirectionHeuristic, isolate);
    }

    public String wrapStringImpl(String str,
                                 TextDirectionHeuristicCompat heuristic, boolean isolate) {
        if (str == null) {
            return null;
        }
        // The null check has to come first, because the impl returns null for null input and
        // calling toString on that would throw.
        return wrapCharSequenceImpl(str, heuristic, isolate).toString();
    }

    /**
     * Mutable settings gathered before build(). Every constructor starts from the defaults through
     * initialize, and the setters then change single settings.
     */
    public static final class Builder {
        public boolean isRtlContext;
        public int flags;
        public TextDirectionHeuristicCompat textDirectionHeuristic;

        public Builder() {
            initialize(isRtlLocale(Locale.getDefault()));
        }

        public Builder(boolean rtlContext) {
            initialize(rtlContext);
        }

        public Builder(Locale locale) {
            initialize(isRtlLocale(locale));
        }

        /**
         * Static lookup of the shared instance; it is used only when the flags and heuristic are
         * both at their defaults.
         */
        public static BidiFormatter getInstanceFor(boolean rtlContext) {
            return rtlContext ? DEFAULT_RTL_INSTANCE : DEFAULT_LTR_INSTANCE;
        }

        public final void initialize(boolean rtlContext) {
            this.isRtlContext = rtlContext;
            textDirectionHeuristic = DEFAULT_TEXT_DIRECTION_HEURISTIC;
            flags = DEFAULT_FLAGS;
        }

        public Builder setTextDirectionHeuristic(
                TextDirectionHeuristicCompat heuristic) {
            textDirectionHeuristic = heuristic;
            return this;
        }

        /**
         * Sets or clears only the stereo-reset bit and leaves any other bits in flags as they are.
         */
        public Builder setStereoReset(boolean stereoReset) {
            if (stereoReset) {
                flags |= FLAG_STEREO_RESET;
            } else {
                flags &= ~FLAG_STEREO_RESET;
            }
            return this;
        }

        /**
         * The heuristic is compared by reference, so only the default constant object reuses a
         * shared instance. Any other heuristic, or a cleared flag, builds a new formatter.
         */
        public BidiFormatter build() {
            // Default settings reuse the shared instances
            if (flags == DEFAULT_FLAGS
                    && textDirectionHeuristic == DEFAULT_TEXT_DIRECTION_HEURISTIC) {
                return getInstanceFor(isRtlContext);
            }
            return new BidiFormatter(isRtlContext, flags, textDirectionHeuristic);
        }
    }

    /**
     * A cursor over one text. pos and lastChar change with every step, so the object is unsuited
     * to concurrent scans. Each get method resets pos before it scans, so calls made one after
     * another stay independent.
     */
    public static class DirectionalityEstimator {

        /**
         * Characters below this value (1792) read their direction from the table instead of
         * calling Character.getDirectionality.
         */
        public static final int DIR_TYPE_CACHE_SIZE = 0x700;

        // Directionality of the first DIR_TYPE_CACHE_SIZE chars, looked up once
        public static final byte[] DIR_TYPE_CACHE = new byte[DIR_TYPE_CACHE_SIZE];

        static {
            // Filled once at class load. Every index is a valid code point, so each entry equals
            // what getDirectionality would return for that character.
            for (int i = 0; i < DIR_TYPE_CACHE_SIZE; i++) {
                DIR_TYPE_CACHE[i] = Character.getDirectionality(i);
            }
        }

        public final CharSequence text;

        public final boolean isHtml;

        public final int length;

        /**
         * Cursor position: the index of the next char for a forward step, or one past the next
         * char for a backward step.
         */
        public int pos;

        /**
         * The last char read. The skip helpers put back '<', '>' or ';' when they find no tag or
         * entity.
         */
        public char lastChar;

        public DirectionalityEstimator(CharSequence text, boolean isHtml) {
            this.text = text;
            this.isHtml = isHtml;
            length = text.length();
        }

        public static byte getCharDirectionality(char c) {
            // Example: 'A' (65) is below the cache size and is looked up in the table; a character
            // above it calls getDirectionality directly.
            return c < DIR_TYPE_CACHE_SIZE ? DIR_TYPE_CACHE[c] : Character.getDirectionality(c);
        }

        /**
         * Reads the char at pos and moves past it. A high surrogate is joined with the next char
         * into one code point, and pos moves by its char count (2 for a full pair, 1 for a lone
         * surrogate); this path skips the cache and the HTML handling. In HTML mode, a whole tag
         * or entity is consumed and the skip helper reports its type.
         */
        public byte dirTypeForward() {
            lastChar = text.charAt(pos);
            if (Character.isHighSurrogate(lastChar)) {
                int codePoint = Character.codePointAt(text, pos);
                pos += Character.charCount(codePoint);
                return Character.getDirectionality(codePoint);
            }
            pos++;
            byte dirType = getCharDirectionality(lastChar);
            if (isHtml) {
                if (lastChar == '<') {
                    dirType = skipTagForward();
                } else if (lastChar == '&') {
                    dirType = skipEntityForward();
                }
            }
            return dirType;
        }

        /**
         * Mirror of dirTypeForward. A low surrogate is joined with the char before it, and in HTML
         * mode '>' and ';' start a backward skip.
         */
        public byte dirTypeBackward() {
            lastChar = text.charAt(pos - 1);
            if (Character.isLowSurrogate(lastChar)) {
                int codePoint = Character.codePointBefore(text, pos);
                pos -= Character.charCount(codePoint);
                return Character.getDirectionality(codePoint);
            }
            pos--;
            byte dirType = getCharDirectionality(lastChar);
            if (isHtml) {
                if (lastChar == '>') {
                    dirType = skipTagBackward();
                } else if (lastChar == ';') {
                    dirType = skipEntityBackward();
                }
            }
            return dirType;
        }

        /**
         * Finds the direction at the start of the text. A strong character at the outer level
         * decides at once. Otherwise the level of the first character with content is recorded,
         * and the opener of that level is found.
         */
        public int getEntryDirectionality() {
            pos = 0;
            int embeddingLevel = 0;
            int embeddingLevelDir = DIR_UNKNOWN;
            int firstNonEmptyEmbeddingLevel = DIR_UNKNOWN;
            // The loop stops at the first character with content. Because DIR_UNKNOWN is 0, a weak
            // or neutral character at level 0 leaves the sentinel unchanged and the scan goes on.
            while (pos < length && firstNonEmptyEmbeddingLevel == DIR_UNKNOWN) {
                switch (dirTypeForward()) {
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
                        if (embeddingLevel == 0) {
                            return DIR_LTR;
                        }
                        firstNonEmptyEmbeddingLevel = embeddingLevel;
                        break;
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
                        if (embeddingLevel == 0) {
                            return DIR_RTL;
                        }
                        firstNonEmptyEmbeddingLevel = embeddingLevel;
                        break;
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                        embeddingLevel++;
                        embeddingLevelDir = DIR_LTR;
                        break;
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                        embeddingLevel++;
                        embeddingLevelDir = DIR_RTL;
                        break;
                    case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT:
                        embeddingLevel--;
                        embeddingLevelDir = DIR_UNKNOWN;
                        break;
                    case Character.DIRECTIONALITY_BOUNDARY_NEUTRAL:
                        break;
                    // Digits, neutrals and other non-strong types mark the current level as the
                    // first one with content.
                    default:
                        firstNonEmptyEmbeddingLevel = embeddingLevel;
                        break;
                }
            }
            if (firstNonEmptyEmbeddingLevel == DIR_UNKNOWN) {
                return DIR_UNKNOWN;
            }
            // embeddingLevelDir is set only when the last format character before the stop was an
            // opener. In that case that embedding directly encloses the content.
            if (embeddingLevelDir != DIR_UNKNOWN) {
                return embeddingLevelDir;
            }
            // Walk back to find the embedding that opened the first non-empty level
            while (pos > 0) {
                // Example: LRE, RLE, PDF, '1' stops at level 1 with embeddingLevelDir unknown.
                // Walking back, '1' is ignored and PDF raises the level to 2. RLE at level 2 does
                // not match 1, so it lowers the level, and LRE at level 1 matches, giving DIR_LTR.
                switch (dirTypeBackward()) {
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                        if (firstNonEmptyEmbeddingLevel == embeddingLevel) {
                            return DIR_LTR;
                        }
                        embeddingLevel--;
                        break;
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                        if (firstNonEmptyEmbeddingLevel == embeddingLevel) {
                            return DIR_RTL;
                        }
                        embeddingLevel--;
                        break;
                    case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT:
                        embeddingLevel++;
                        break;
                }
            }
            return DIR_UNKNOWN;
        }

        /**
         * Scans backward from the end, where PDF enters an embedding (level up) and an opener
         * leaves it. The first character with content records its level, and the opener that
         * returns to that level gives the direction. Example: 'a', RLE, '1', PDF reads PDF (level
         * 1), then '1' (records 1), then RLE at level 1, and returns DIR_RTL before it reaches
         * 'a'.
         */
        public int getExitDirectionality() {
            pos = length;
            int embeddingLevel = 0;
            // 0 also means nothing has been recorded yet, so a level can be recorded only once it
            // is non-zero.
            int lastNonEmptyEmbeddingLevel = 0;
            while (pos > 0) {
                switch (dirTypeBackward()) {
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
                        if (embeddingLevel == 0) {
                            return DIR_LTR;
                        }
                        if (lastNonEmptyEmbeddingLevel == 0) {
                            lastNonEmptyEmbeddingLevel = embeddingLevel;
                        }
                        break;
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
                        if (embeddingLevel == 0) {
                            return DIR_RTL;
                        }
                        if (lastNonEmptyEmbeddingLevel == 0) {
                            lastNonEmptyEmbeddingLevel = embeddingLevel;
                        }
                        break;
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                        // This also matches when nothing is recorded and the level is 0, so an
                        // opener with no content after it decides the direction.
                        if (lastNonEmptyEmbeddingLevel == embeddingLevel) {
                            return DIR_LTR;
                        }
                        embeddingLevel--;
                        break;
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                        if (lastNonEmptyEmbeddingLevel == embeddingLevel) {
                            return DIR_RTL;
                        }
                        embeddingLevel--;
                        break;
                    case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT:
                        embeddingLevel++;
                        break;
                    case Character.DIRECTIONALITY_BOUNDARY_NEUTRAL:
                        break;
                    default:
                        if (lastNonEmptyEmbeddingLevel == 0) {
                            lastNonEmptyEmbeddingLevel = embeddingLevel;
                        }
                        break;
                }
            }
            // Also the result for empty text, and for text whose only content outside embeddings
            // is weak or neutral.
            return DIR_UNKNOWN;
        }

        // Skips an HTML entity after '&' up to its ';'
        public final byte skipEntityForward() {
            // With no ';' after it, the entity runs to the end and consumes the rest of the text.
            // Either way it counts as whitespace.
            do {
                if (pos >= length) {
                    return Character.DIRECTIONALITY_WHITESPACE;
                }
                lastChar = text.charAt(pos++);
            } while (lastChar != ';');
            return Character.DIRECTIONALITY_WHITESPACE;
        }

        // Skips an HTML entity backwards from ';' to its '&', or restores the position if none
        public final byte skipEntityBackward() {
            int initialPos = pos;
            while (pos > 0) {
                lastChar = text.charAt(--pos);
                if (lastChar == '&') {
                    return Character.DIRECTIONALITY_WHITESPACE;
                }
                // A second ';' before any '&' shows the starting ';' ends no entity, so it is
                // treated as an ordinary neutral.
                if (lastChar == ';') {
                    break;
                }
            }
            pos = initialPos;
            lastChar = ';';
            return Character.DIRECTIONALITY_OTHER_NEUTRALS;
        }

        // Skips an HTML tag after '<', honouring quoted attribute values
        public final byte skipTagForward() {
            int initialPos = pos;
            while (pos < length) {
                lastChar = text.charAt(pos++);
                if (lastChar == '>') {
                    return Character.DIRECTIONALITY_WHITESPACE;
                }
                // A '>' inside quotes does not end the tag. A quote that is never closed runs to
                // the end of the text.
                if (lastChar == '"' || lastChar == '\'') {
                    char quote = lastChar;
                    while (pos < length) {
                        lastChar = text.charAt(pos++);
                        if (lastChar == quote) {
                            break;
                        }
                    }
                }
            }
            // Without a closing '>', pos goes back to just after '<'. The '<' then counts as a
            // neutral, and the chars after it are scanned normally.
            pos = initialPos;
            lastChar = '<';
            return Character.DIRECTIONALITY_OTHER_NEUTRALS;
        }

        // Skips an HTML tag backwards from '>', honouring quoted attribute values
        public final byte skipTagBackward() {
            int initialPos = pos;
            while (pos > 0) {
                lastChar = text.charAt(--pos);
                if (lastChar == '<') {
                    return Character.DIRECTIONALITY_WHITESPACE;
                }
                // Meeting another '>' first shows the starting '>' closes no tag.
                if (lastChar == '>') {
                    break;
                }
                if (lastChar == '"' || lastChar == '\'') {
                    char quote = lastChar;
                    while (pos > 0) {
                        lastChar = text.charAt(--pos);
                        if (lastChar == quote) {
                            break;
                        }
                    }
                }
            }
            pos = initialPos;
            lastChar = '>';
            return Character.DIRECTIONALITY_OTHER_NEUTRALS;
        }
    }
}
