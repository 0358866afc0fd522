package com.talrimex.telenormywallet;

import java.io.OutputStream;

/**
 * Writes log files in plain text (used when no log key is configured).
 */
public class NoOpLogCipher implements StreamWrapper {
    @Override
    public OutputStream wrap(OutputStream out) {
        // Returns the same stream, so closing the result closes the original.
        return out;
    }
}
