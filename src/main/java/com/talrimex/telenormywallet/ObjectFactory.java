package com.talrimex.telenormywallet;

import com.esotericsoftware.kryo.Kryo;

/**
 * Single-method factory that supplies a Kryo through create().
 */
public interface ObjectFactory {
    Kryo create();
}
