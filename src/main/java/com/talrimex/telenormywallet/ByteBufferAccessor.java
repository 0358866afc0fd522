/*
 * Reads a FlatBuffers byte vector: putByte rebinds it to a vector in the given buffer with element
 * size 1, and getUnsignedByte masks the signed read, e.g. -1 becomes 255.
 */
package com.talrimex.telenormywallet;

import java.nio.ByteBuffer;
import com.google.flatbuffers.BaseVector;

public final class ByteBufferAccessor extends BaseVector {
          public ByteBufferAccessor putByte(int index, ByteBuffer value) {
            __reset(index, 1, value);
            return this;
          }
          public  byte getByte(int index) { return bb.get(__element(index)); }
          public  int getUnsignedByte(int index) { return ((int)getByte(index)) & 0xFF; }
          }
