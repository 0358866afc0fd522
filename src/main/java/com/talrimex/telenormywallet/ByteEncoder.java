/*
 * Contract for turning a LogRecord into its byte representation.
 */
package com.talrimex.telenormywallet;

public interface ByteEncoder {

    public abstract byte[] encode(LogRecord record);
}
