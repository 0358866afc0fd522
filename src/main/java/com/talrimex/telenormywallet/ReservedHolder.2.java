/*
 * Empty final class with no members or behaviour.
 */
package com.talrimex.telenormywallet;

public final class ReservedHolder {
}
