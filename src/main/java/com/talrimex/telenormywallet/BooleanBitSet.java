/*
 * Views a FlatBuffers vector of one-byte elements as booleans: setFlag binds the vector offset and
 * buffer first, then isFlagSet reads element i, with any nonzero byte meaning true.
 */
package com.talrimex.telenormywallet;

import java.nio.ByteBuffer;
import com.google.flatbuffers.BaseVector;

public final class BooleanBitSet extends BaseVector {
	public BooleanBitSet setFlag(int flag, ByteBuffer b) {
		__reset(flag, 1, b);

		return this;
	}

	public boolean isFlagSet(int flag) {
		return bb.get(__element(flag)) != 0;
	}
}
