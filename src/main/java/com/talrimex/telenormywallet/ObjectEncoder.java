/*
 * Extends Encoder with a boolean encode check and a writeTo method, each taking a Chronology.
 */
package com.talrimex.telenormywallet;

import org.joda.time.Chronology;

public interface ObjectEncoder extends Encoder {
    boolean encode(Object obj, Chronology options);

    void writeTo(MutableInterval bufferedOutputStream, Object obj, Chronology options);
}
