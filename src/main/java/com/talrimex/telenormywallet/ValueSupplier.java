/*
 * Single-method contract for anything that supplies a string value on request.
 */
package com.talrimex.telenormywallet;

public interface ValueSupplier {
    String getValue();
}
