/*
 * Lets Glide re-read a ByteBuffer from its start. The Factory wraps each buffer it is given in a
 * new rewinder.
 */
package com.talrimex.telenormywallet;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import com.bumptech.glide.load.data.DataRewinder;
import androidx.annotation.NonNull;

public class ByteBufferRewinder implements DataRewinder<ByteBuffer> {
  public final ByteBuffer buffer;

  public ByteBufferRewinder(ByteBuffer buffer) {
    this.buffer = buffer;
  }

  /**
   * Sets only the position back to zero and returns the same buffer, so every reader shares its
   * limit and state. The cast calls Buffer.position(int) instead of the covariant ByteBuffer
   * override added in Java 9.
   */
  @NonNull
  @Override
  public ByteBuffer rewindAndGet() {
    ((Buffer) buffer).position(0);
    return buffer;
  }

  /**
   * The buffer is not released, so the caller still owns it.
   */
  @Override
  public void cleanup() {
    // Do nothing.
  }

  public static class Factory implements DataRewinder.Factory<ByteBuffer> {

    @NonNull
    @Override
    public DataRewinder<ByteBuffer> build(ByteBuffer data) {
      return new ByteBufferRewinder(data);
    }

    @NonNull
    @Override
    public Class<ByteBuffer> getDataClass() {
      return ByteBuffer.class;
    }
  }
}
