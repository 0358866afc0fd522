/*
 * Defines a single check reporting whether an implementing object is valid.
 */
package com.talrimex.telenormywallet;

public interface Validatable {
    boolean isValid();
}
