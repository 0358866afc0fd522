/*
 * Declares a final class with no members written out.
 */
package com.talrimex.telenormywallet;

public final class EmptyClass1 {

}
