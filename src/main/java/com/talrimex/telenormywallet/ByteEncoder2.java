package com.talrimex.telenormywallet;

import org.apache.commons.codec.EncoderException;

public interface ByteEncoder2 extends Encoder {

	/**
	 * Encodes a byte array; any failure is thrown as EncoderException.
	 */
	byte[] encode3(byte[] bytes) throws EncoderException;
}
