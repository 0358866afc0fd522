/*
 * Queue base that adds fifteen long padding fields and passes capacity to ProducerIndexedQueue.
 */
package com.talrimex.telenormywallet;

public abstract class RingBufferBase<E> extends ProducerIndexedQueue<E> {
  public long pad1, pad2, pad3, pad4, pad5, pad6, pad7, pad8;
  public long pad9, pad10, pad11, pad12, pad13, pad14, pad15;
    public RingBufferBase(int capacity) {
        super(capacity);
    }
}
