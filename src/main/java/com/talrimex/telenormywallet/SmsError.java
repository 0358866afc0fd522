package com.talrimex.telenormywallet;

/**
 * An incoming SMS the engine could not read; only its text is reported.
 */
public class SmsError {
    public final String text;

    public SmsError(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
