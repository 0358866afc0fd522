package com.talrimex.telenormywallet;

import java.io.OutputStream;

/**
 * Wraps a log file's stream, e.g. to transform the bytes on their way to the file.
 */
public interface StreamWrapper {
    /**
     * Returns the stream to write to in place of the given one; throws when wrapping fails.
     */
    OutputStream wrap(OutputStream stream) throws Exception;
}
