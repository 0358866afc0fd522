/*
 * Declares a single-method contract for objects that expose a string label.
 */
package com.talrimex.telenormywallet;

public interface LabeledItem {
    String getLabel();
}
