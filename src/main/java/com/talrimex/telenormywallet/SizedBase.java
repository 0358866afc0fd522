/*
 * Abstract base that stores a size fixed at construction, with no range check.
 */
package com.talrimex.telenormywallet;

public abstract class SizedBase {
    public final int size;

    public SizedBase(final int size) {
        this.size = size;
    }
}
