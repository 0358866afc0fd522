package com.talrimex.telenormywallet;

import java.nio.ByteBuffer;

/**
 * Stores boolean flags as single bytes in a buffer.
 */
public final class BooleanBitSet extends BufferVector {
	public BooleanBitSet setFlag(int flag, ByteBuffer b) {
		// Writes the flag with value 1; any nonzero byte reads as set.
		assign(flag, 1, b);

		return this;
	}

	public boolean isFlagSet(int flag) {
		return buffer.get(elementOffset(flag)) != 0;
	}
}
