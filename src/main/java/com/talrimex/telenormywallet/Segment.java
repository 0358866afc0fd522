package com.talrimex.telenormywallet;

/**
 * One segment of a SegmentNode chain, ordered by its size.
 */
public class Segment {
    /**
     * The ordering key of this segment within its chain.
     */
    public int size;
}
