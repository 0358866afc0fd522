/*
 * Encoder that maps one string to another, throwing EncoderException on failure.
 */
package com.talrimex.telenormywallet;

import org.apache.commons.codec.EncoderException;

public interface StringEncoder extends Encoder
{
    public String encode(final String source) throws EncoderException;
}
