/*
 * Declares a single describe() method that returns a String description.
 */
package com.talrimex.telenormywallet;

public interface Describable {
    public String describe();
}
