/*
 * Input stream that passes the wrapped stream's bytes through a Base16 (hex) codec as they are
 * read. Each shorter constructor fills in a default and delegates down to the four-argument form.
 */
package com.talrimex.telenormywallet;

import java.io.InputStream;

import org.apache.commons.codec.CodecPolicy;
import org.apache.commons.codec.binary.Base16;
import org.apache.commons.codec.binary.BaseNCodecInputStream;

public class Base64StreamReader extends BaseNCodecInputStream {
    public Base64StreamReader(InputStream in) {
        this(in, false);
    }

    public Base64StreamReader(InputStream in, boolean chunking) {
        this(in, chunking, false);
    }

    public Base64StreamReader(InputStream in, boolean chunking, boolean urlSafe) {
        this(in, chunking, urlSafe, CodecPolicy.LENIENT);
    }

    public Base64StreamReader(InputStream in, boolean chunking, boolean urlSafe, CodecPolicy pp) {
        // The first boolean becomes BaseNCodecInputStream's encode flag: false, the default,
        // decodes what is read and true encodes it; the second boolean and the policy, LENIENT by
        // default, go straight to the Base16 codec.
        super(in, new Base16(urlSafe, pp), chunking);
    }
}
