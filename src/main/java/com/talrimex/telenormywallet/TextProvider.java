package com.talrimex.telenormywallet;

/**
 * Provides a contract for classes which can describe themselves as text.
 */
public interface TextProvider {

    /**
     * Returns a text description of this object.
     */
    String describe();

}
