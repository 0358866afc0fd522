/*
 * Final class with no state and only a public no-argument constructor.
 */
package com.talrimex.telenormywallet;

public final class EmptyStubTwo {

    public EmptyStubTwo() {
    }
}
