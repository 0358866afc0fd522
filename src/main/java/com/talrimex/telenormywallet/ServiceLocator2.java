/*
 * Contract for resolving a StringCallable from a name string.
 */
package com.talrimex.telenormywallet;

public interface ServiceLocator2 {
    StringCallable findByName(String name);
}
