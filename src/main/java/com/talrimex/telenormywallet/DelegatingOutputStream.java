/*
 * Forwards every stream operation, and also equals, hashCode and toString, unchanged to the
 * wrapped stream, adding no buffering or checks.
 */
package com.talrimex.telenormywallet;

import java.io.IOException;
import java.io.OutputStream;

public class DelegatingOutputStream extends OutputStream {

    /**
     * Not null-checked, so a null stream fails with NullPointerException on first use.
     */
    public final OutputStream delegate;

    public DelegatingOutputStream(OutputStream os) {
        delegate = os;
    }

    @Override
    public void close() throws IOException {
        delegate.close();
    }

    @Override
    public boolean equals(Object o) {
        return delegate.equals(o);
    }

    @Override
    public void flush() throws IOException {
        delegate.flush();
    }

    @Override
    public int hashCode() {
        return delegate.hashCode();
    }

    @Override
    public String toString() {
        return delegate.toString();
    }

    /**
     * Overriding the array forms passes whole buffers straight to the delegate instead of
     * OutputStream's default of one write(int) call per byte.
     */
    @Override
    public void write(byte[] buffer) throws IOException {
        delegate.write(buffer);
    }

    @Override
    public void write(byte[] buffer, int offset, int count) throws IOException {
        delegate.write(buffer, offset, count);
    }

    @Override
    public void write(int oneByte) throws IOException {
        delegate.write(oneByte);
    }
}
