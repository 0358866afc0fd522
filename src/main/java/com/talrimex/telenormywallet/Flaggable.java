/*
 * Marks a type that can answer whether it is enabled.
 */
package com.talrimex.telenormywallet;

public interface Flaggable {

    boolean isEnabled();

}
