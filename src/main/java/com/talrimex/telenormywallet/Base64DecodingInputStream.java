/*
 * Wraps an input stream with a commons-codec Base64 codec. With encode false, the default, reads
 * yield decoded bytes; with true, reads yield Base64 text. The codec uses the standard, not
 * URL-safe, alphabet. lineLength and lineSeparator shape encoded output, and codecPolicy sets how
 * strict decoding is.
 */
package com.talrimex.telenormywallet;

import java.io.InputStream;

import org.apache.commons.codec.CodecPolicy;
import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.binary.BaseNCodecInputStream;

public class Base64DecodingInputStream extends BaseNCodecInputStream {
    public Base64DecodingInputStream(InputStream in) {
        this(in, false);
    }

    public Base64DecodingInputStream(InputStream in, boolean encode) {
        super(in, new Base64(false), encode);
    }

    public Base64DecodingInputStream(InputStream in, boolean encode, int lineLength, byte[] lineSeparator) {
        super(in, new Base64(lineLength, lineSeparator), encode);
    }

    public Base64DecodingInputStream(InputStream in, boolean encode, int lineLength, byte[] lineSeparator, CodecPolicy codecPolicy) {
        super(in, new Base64(lineLength, lineSeparator, false, codecPolicy), encode);
    }
}
