package com.talrimex.telenormywallet;

import java.io.IOException;
import java.io.InputStream;

/**
 * Forwards every read form straight to the wrapped stream (no read(byte[]) to read(byte[], int,
 * int) loop), the input side of DelegatingOutputStream.
 */
public class InputStreamWrapper extends InputStream {

    /**
     * Closing this wrapper also closes the delegate.
     */
    public final InputStream delegate;

    public InputStreamWrapper(InputStream in) {
        delegate = in;
    }

    @Override
    public int read() throws IOException {
        return delegate.read();
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        // Forwarded as is, so the delegate's own read(byte[]) runs. InputStream's default would
        // route it through read(byte[], int, int).
        return delegate.read(buffer);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        return delegate.read(buffer, offset, length);
    }

    @Override
    public int available() throws IOException {
        return delegate.available();
    }

    @Override
    public void close() throws IOException {
        delegate.close();
    }
}
