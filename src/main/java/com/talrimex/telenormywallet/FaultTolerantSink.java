/*
 * Wraps a sink so that the first IOException from write, flush or close is caught, recorded in
 * failed and passed to onError instead of reaching the caller. Once failed is set, writes discard
 * their bytes and flush and close return at once.
 */
package com.talrimex.telenormywallet;

import java.io.IOException;

public class FaultTolerantSink extends DelegatingSink {

    public boolean failed;

    public FaultTolerantSink(Sink delegate) {
        super(delegate);
    }

    @Override
    public void write(okio.Buffer source, long byteCount)
            throws IOException {
        // The failed branch still skips byteCount bytes from source, so the caller's buffer drains
        // as if the bytes had been written.
        if (failed) {
            source.skip(byteCount);
            return;
        }
        try {
            super.write(source, byteCount);
        } catch (IOException e) {
            failed = true;
            onError(e);
        }
    }

    @Override
    public void flush() throws IOException {
        if (failed) {
            return;
        }
        try {
            super.flush();
        } catch (IOException e) {
            failed = true;
            onError(e);
        }
    }

    @Override
    public void close() throws IOException {
        if (failed) {
            return;
        }
        try {
            super.close();
        } catch (IOException e) {
            failed = true;
            onError(e);
        }
    }

    // override to handle exceptions
    public void onError(IOException e) {
    }
}
