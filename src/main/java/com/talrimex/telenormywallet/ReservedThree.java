/*
 * Empty final class: only the default constructor, no subclasses.
 */
package com.talrimex.telenormywallet;

public final class ReservedThree {
}
