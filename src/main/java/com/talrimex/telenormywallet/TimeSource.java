/*
 * Supplies the current time as a long through a single now method.
 */
package com.talrimex.telenormywallet;

public interface TimeSource {
    public long now();
}
