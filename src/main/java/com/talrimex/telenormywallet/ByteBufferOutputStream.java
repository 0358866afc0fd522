/*
 * Writes bytes into a ByteBuffer that callers can read or replace through getBuffer and setBuffer.
 * When there is not enough room, write calls flush, which OutputStream leaves empty. Unless flush
 * is overridden to drain or swap the buffer, put then throws BufferOverflowException.
 */
package com.talrimex.telenormywallet;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

public class ByteBufferOutputStream extends OutputStream {

    public ByteBuffer buffer;

    /**
     * Leaves buffer null, so setBuffer must be called before any write.
     */
    public ByteBufferOutputStream() {
    }

    public ByteBufferOutputStream(int size) {
        this(ByteBuffer.allocate(size));
    }

    public ByteBufferOutputStream(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    public ByteBuffer getBuffer() {
        return buffer;
    }

    public void setBuffer(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public void write(int oneByte) throws IOException {
        if (!buffer.hasRemaining()) {
            flush();
        }
        buffer.put((byte) oneByte);
    }

    @Override
    public void write(byte[] buffer, int offset, int count) throws IOException {
        // flush is tried at most once, so a slice longer than the space left after it still makes
        // put throw BufferOverflowException.
        if (this.buffer.remaining() < count) {
            flush();
        }
        this.buffer.put(buffer, offset, count);
    }
}
