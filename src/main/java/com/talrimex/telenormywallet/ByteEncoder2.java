/*
 * Declares byte-array encoding that may throw EncoderException.
 */
package com.talrimex.telenormywallet;

import org.apache.commons.codec.EncoderException;

public interface ByteEncoder2 extends Encoder {

	byte[] encode(byte[] bytes) throws EncoderException;
}
