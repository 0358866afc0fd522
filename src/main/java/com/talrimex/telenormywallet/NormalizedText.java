/*
 * Wraps a string, storing it only after it passes through normalize.
 */
package com.talrimex.telenormywallet;

public class NormalizedText {
    public final String text;

    public NormalizedText(String text) {
        this.text = MelrebexUtils.normalize(text);
    }
}
