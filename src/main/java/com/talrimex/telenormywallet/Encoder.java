package com.talrimex.telenormywallet;

import org.apache.commons.codec.EncoderException;

/**
 * Creates an encoded version of the passed object.
 */
public interface Encoder {

    /**
     * Failures are reported through the checked commons-codec EncoderException.
     */
    Object encode(Object source) throws EncoderException;

}
