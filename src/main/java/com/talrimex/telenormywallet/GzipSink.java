/*
 * Compresses everything written to it into the gzip format on the wrapped sink. The constructor
 * buffers the 10-byte header. Each write adds its bytes to a running CRC32 before passing them to
 * a raw Deflater through DeflaterSink. close finishes the deflate stream and appends the CRC and
 * the uncompressed size. The CRC and the deflater's input count together form the trailer, so
 * every byte must pass through write.
 */
package com.talrimex.telenormywallet;

import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import okio.Buffer;
import okio.BufferedSink;
import okio.DeflaterSink;
import okio.Okio;
import okio.Segment;
import okio.Sink;
import okio.Timeout;
import org.apache.commons.lang3.exception.ExceptionUtils;

/**
 * A {@link DataSink} which gzips data written to it.
 */
public final class GzipSink implements Sink {
    public final BufferedSink sink;
    public final Deflater deflater;
    public final DeflaterSink deflaterSink;
    public final CRC32 crc = new CRC32();
    public boolean closed;

    public GzipSink(Sink sink) {
        if (sink == null) throw new IllegalArgumentException("sink == null");
        // nowrap=true gives raw deflate data without zlib wrapping, because gzip supplies its own
        // header and trailer.
        this.deflater = new Deflater(Deflater.DEFAULT_COMPRESSION, true);
        this.sink = Okio.buffer(sink);
        this.deflaterSink = new DeflaterSink(this.sink, this.deflater);

        // The header only goes into the buffer; it reaches the wrapped sink on a later flush or
        // close.
        writeHeader();
    }

    public final Deflater getDeflater() {
        return this.deflater;
    }

    @Override public void write(Buffer source, long byteCount) throws IOException {
        if (byteCount < 0) throw new IllegalArgumentException("byteCount < 0: " + byteCount);
        if (byteCount == 0) return;

        // This must come before the deflate write, which consumes the bytes from source; after
        // that they could no longer be checksummed.
        updateCrc(source, byteCount);

        deflaterSink.write(source, byteCount);
    }

    @Override public void flush() throws IOException {
        deflaterSink.flush();
    }

    @Override public Timeout timeout() {
        return sink.timeout();
    }

    @Override public void close() throws IOException {
        // Repeated closes return at once.
        if (closed) return;

        // Emit deflated data to the underlying sink.
        Throwable thrown = null;
        try {
            deflaterSink.finishDeflate$okio();
            writeTrailer();
        } catch (Throwable e) {
            thrown = e;
        }

        // Each cleanup step runs even if an earlier one failed. Only the first failure is kept,
        // and it is rethrown after closed is set.
        try {
            deflater.end();
        } catch (Throwable e) {
            if (thrown == null) thrown = e;
        }

        try {
            sink.close();
        } catch (Throwable e) {
            if (thrown == null) thrown = e;
        }

        closed = true;

        if (thrown != null) ExceptionUtils.rethrow(thrown);
    }

    /**
     * Updates the CRC with the given bytes.
     */
    public final void updateCrc(Buffer buffer, long byteCount) {
        Segment head = buffer.head;
        while (byteCount > 0) {
            // Reads segments in place without consuming them; e.g. 10,000 bytes whose head segment
            // holds 8,192 readable bytes update the CRC with 8,192 and then 1,808.
            int segmentLength = (int) Math.min(byteCount, head.limit - head.pos);
            crc.update(head.data, head.pos, segmentLength);
            byteCount -= segmentLength;
            head = head.next;
        }
    }

    /**
     * Writes a 10-byte gzip header with no optional elements.
     */
    public final void writeHeader() {
        Buffer buffer = this.sink.buffer();
        buffer.writeShort(0x1f8b); // ID
        buffer.writeByte(0x08); // CM = Deflate
        buffer.writeByte(0x00); // FLG
        buffer.writeInt(0x00); // MTIME
        buffer.writeByte(0x00);  // XFL
        buffer.writeByte(0x00); // OS
    }

    /**
     * Writes the gzip footer.
     */
    public final void writeTrailer() throws IOException {
        sink.writeIntLe((int)crc.getValue()); // CRC
        // The cast keeps the low 32 bits, which is how gzip records the input size.
        sink.writeIntLe((int)deflater.getBytesRead()); // ISIZE
    }
}
