/*
 * Abstract queue base that passes its buffer size to ProducerIndexedQueue and adds fifteen long
 * padding fields to every instance.
 */
package com.talrimex.telenormywallet;

public abstract class LongStatsBuffer<E> extends ProducerIndexedQueue<E> {
    public long padding0, padding1, padding2, padding3, padding4, padding5, padding6,
            padding7, padding8, padding9;
    public long padding10, padding11, padding12, padding13, padding14;

    public LongStatsBuffer(int bufferSize) {
        super(bufferSize);
    }
}
