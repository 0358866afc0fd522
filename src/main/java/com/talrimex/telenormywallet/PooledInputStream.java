/*
 * Wraps an InputStream for reuse from a static pool. obtain takes a pooled instance, or makes a
 * new one, and attaches the stream; release clears the instance and returns it to the pool. Reads
 * and skips catch IOException, store it, and report end of stream or zero bytes skipped. Callers
 * must check getException after reading to tell a failure from a real end.
 */
package com.talrimex.telenormywallet;

import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;
import com.bumptech.glide.util.Util;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Recyclable wrapper that records read and skip errors instead of throwing them.
 */
public class PooledInputStream extends InputStream {
    public static final Queue<PooledInputStream> POOL = Util.createQueue(0);
    public InputStream inputStream;
    public IOException exception;

    public static void clearPool() {
        while (true) {
            if (POOL.isEmpty()) {
                return;
            }
            POOL.remove();
        }
    }

    @NonNull
    public static PooledInputStream obtain(@NonNull InputStream inputStream) {
        PooledInputStream result;
        // obtain and release both lock the pool object itself around their queue access.
        synchronized (POOL) {
            result = POOL.poll();
        }

        if (result == null) {
            result = new PooledInputStream();
        }

        result.setInputStream(inputStream);
        return result;
    }

    @Override
    public int available() throws IOException {
        return inputStream.available();
    }

    @Override
    public void close() throws IOException {
        inputStream.close();
    }

    @Nullable
    public IOException getException() {
        // Holds only the latest error; a later successful read does not clear it, and only release
        // does.
        return exception;
    }

    public void setInputStream(@NonNull InputStream inputStream) {
        this.inputStream = inputStream;
    }

    @Override
    public void mark(int readlimit) {
        inputStream.mark(readlimit);
    }

    @Override
    public boolean markSupported() {
        return inputStream.markSupported();
    }

    @Override
    public int read() {
        try {
            return inputStream.read();
        } catch (IOException e) {
            exception = e;
            return -1;
        }
    }

    @Override
    public int read(byte[] buffer) {
        try {
            return inputStream.read(buffer);
        } catch (IOException e) {
            exception = e;
            return -1;
        }
    }

    @Override
    public int read(byte[] buffer, int byteOffset, int byteCount) {
        try {
            return inputStream.read(buffer, byteOffset, byteCount);
        } catch (IOException e) {
            exception = e;
            return -1;
        }
    }

    public void release() {
        // Both fields are cleared before pooling, so the next obtain starts with no error and no
        // stream; any call on this object after release reaches a null stream.
        exception = null;
        inputStream = null;
        synchronized (POOL) {
            POOL.offer(this);
        }
    }

    @Override
    public synchronized void reset() throws IOException {
        inputStream.reset();
    }

    @Override
    public long skip(long byteCount) {
        try {
            return inputStream.skip(byteCount);
        } catch (IOException e) {
            exception = e;
            return 0;
        }
    }
}
