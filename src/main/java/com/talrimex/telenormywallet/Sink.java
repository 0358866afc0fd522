/*
 * Contract for a byte destination: write accepts a count of bytes from an okio Buffer, flush and
 * close end output, timeout governs blocking.
 */
package com.talrimex.telenormywallet;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

import okio.Buffer;
import okio.Timeout;

/**
 * Receives a stream of bytes.
 */
public interface Sink extends Closeable, Flushable {
    void write(Buffer source, long byteCount) throws IOException;

    @Override
    void flush() throws IOException;

    Timeout timeout();

    @Override
    void close() throws IOException;
}
