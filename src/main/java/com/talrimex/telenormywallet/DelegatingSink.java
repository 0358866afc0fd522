package com.talrimex.telenormywallet;

import java.io.IOException;
import okio.Buffer;
import okio.Timeout;

/**
 * A Sink that hands every call on to another Sink; subclasses override what they change.
 */
public class DelegatingSink implements Sink {
    public final Sink delegate;

    public DelegatingSink(Sink delegate) {
        this.delegate = delegate;
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        // Writes pass straight through, so the delegate takes byteCount bytes from source.
        delegate.write(source, byteCount);
    }

    @Override
    public void flush() throws IOException {
        delegate.flush();
    }

    @Override
    public Timeout timeout() {
        return delegate.timeout();
    }

    @Override
    public void close() throws IOException {
        // Closing this sink closes the delegate as well.
        delegate.close();
    }
}
