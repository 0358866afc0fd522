package com.talrimex.telenormywallet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferInputStream extends InputStream {
    public ByteBuffer buffer;

    /**
     * After flip, position and limit are both 0, so a new stream of size 16 reports available() 0
     * and read() returns -1 until a filled buffer is set.
     */
    public ByteBufferInputStream(int size) {
        this(ByteBuffer.allocate(size));
        ((Buffer) buffer).flip(); //Set ByteBuffer ready to read mode, as we only need read acces here
    }

    public ByteBufferInputStream(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    /**
     * Leaves buffer null; call setBuffer before read or available, or they throw
     * NullPointerException.
     */
    public ByteBufferInputStream() {

    }

    public ByteBuffer getBuffer() {
        return this.buffer;
    }

    @Override
    public int available() throws IOException {
        return buffer.remaining();
    }

    @Override
    public int read() throws IOException {
        if (buffer.hasRemaining()) {
            // Masking turns a signed byte into 0..255, so byte -1 reads as 255 and only end of
            // stream yields -1.
            return (buffer.get() & 0xFF);
        } else {
            return -1;
        }
    }

    @Override
    public int read(byte[] bytes, int off, int len) throws IOException {
        if (len == 0) {
            return 0; // Always succeed if there is no data to read
        } else {
            // copy the bytes from the buffer into the output
            int length = Math.min(buffer.remaining(), len);
            // Buffer exhausted: report end of stream.
            if (length == 0) {
                return -1;
            } else {
                buffer.get(bytes, off, length);
                return (length);
            }
        }
    }

    public void setBuffer(ByteBuffer buffer) {
        this.buffer = buffer;
    }
}
