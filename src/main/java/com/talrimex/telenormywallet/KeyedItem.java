/*
 * Declares a single-method contract for objects that expose a string key.
 */
package com.talrimex.telenormywallet;

public interface KeyedItem {
    String getKey();
}
