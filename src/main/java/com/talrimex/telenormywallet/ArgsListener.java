/*
 * Declares a single callback that takes any number of untyped arguments.
 */
package com.talrimex.telenormywallet;

public interface ArgsListener extends BaseAction {
    void call(Object... objects);
}
