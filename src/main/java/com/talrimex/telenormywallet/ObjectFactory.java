package com.talrimex.telenormywallet;

/**
 * Single-method factory that supplies a Serializer through create().
 */
public interface ObjectFactory {
    Serializer create();
}
