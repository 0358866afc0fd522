package com.talrimex.telenormywallet;

/**
 * A value together with the mask that applies to it.
 */
public interface MaskValuePair {

    /**
     * @return the mask.
     */
    int getMask();

    /**
     * @see #getMask()
     * @return the associated value
     */
    int getValue();
}
