package com.talrimex.telenormywallet;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import androidx.annotation.NonNull;

/**
 * Caps how many bytes can be read or skipped after mark(), using the readLimit given to mark().
 * reset() lifts the cap again.
 */
public class LimitedInputStream extends FilterInputStream {

    /**
     * Sentinel for "no cap". Any other value is the count of bytes still allowed.
     */
    public static final int UNLIMITED = Integer.MIN_VALUE;
    public static final int NO_BYTES_ALLOWED = -1;
    public int markLimit = UNLIMITED;


    public LimitedInputStream(@NonNull final InputStream in) {
        super(in);
    }

    /**
     * Return the number of allowed bytes remaining up to the supplied limit {@code requestedBytes}.
     */
    public final long getAllowedBytes(long requestedBytes) {
        // Once the cap is used up, this returns -1. read() then reports -1 and skip() reports 0.
        if (markLimit == 0) {
            return NO_BYTES_ALLOWED;
        }

        // Example: with markLimit 10 and a request of 4096, the result is 10.
        if (markLimit != UNLIMITED && requestedBytes > markLimit) {
            requestedBytes = markLimit;
        }

        return requestedBytes;
    }

    /**
     * Return the number of available bytes if limit is set, otherwise delegate to super.available().
     */
    @Override
    public int available() throws IOException {
        // Never reports more than the remaining cap. Example: cap 5 with 100 available gives 5.
        return markLimit == UNLIMITED ? super.available() : Math.min(markLimit, super.available());
    }

    /**
     * If a limit is set and the supplied {@code bytesRead} is valid, decrement the limit by the supplied value.
     */
    public final void consumeLimit(final long bytesRead) {
        // A -1 from the wrapped stream means end of stream, so it is not subtracted from the cap.
        if (markLimit != UNLIMITED && bytesRead != -1) {
            markLimit -= bytesRead;
        }
    }

    /**
     * If this input stream supports setting a mark, establish the current position as the mark and set the limit to
     * {@code readLimit}.
     */
    @Override
    public synchronized void mark(final int readLimit) {
        super.mark(readLimit);
        // The cap is set whatever the wrapped stream does with mark().
        this.markLimit = readLimit;
    }

    /**
     * Reads one byte from this stream, unless markLimit == 0.
     */
    @Override
    public int read() throws IOException {
        if (getAllowedBytes(1) == -1) {
            return -1;
        } else {
            final int read = super.read();
            consumeLimit(1);
            return read;
        }
    }

    /**
     * Repositions this stream to the position at the time the mark method was last called on this stream and
     * setting the limit to UNLIMITED.
     */
    @Override
    public synchronized void reset() throws IOException {
        super.reset();
        // After reset() reads are uncapped until mark() is called again.
        markLimit = UNLIMITED;
    }

    /**
     * Skips the specified number of bytes of data from this stream, unless markLimit == 0
     */
    @Override
    public long skip(final long requestedBytes) throws IOException {
        final long allowedBytes = getAllowedBytes(requestedBytes);
        if (allowedBytes == -1) {
            return 0;
        }
        final long read = super.skip(allowedBytes);
        consumeLimit(read);
        return read;
    }

    /**
     * Reads up to {@code len} bytes of data into the supplied {@code byte[]}, up to {@code markLimit}.
     */
    @Override
    public int read(@NonNull final byte[] b, final int off, final int len) throws IOException {
        // The int cast is exact because the result is never more than len or markLimit, and both
        // are ints.
        final int allowedLength = (int) getAllowedBytes(len);
        if (allowedLength == -1) {
            return -1;
        } else {
            final int read = super.read(b, off, allowedLength);
            consumeLimit(read);
            return read;
        }
    }
}
