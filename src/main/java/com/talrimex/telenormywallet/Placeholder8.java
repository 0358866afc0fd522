/*
 * Final class with no members, fields or methods to use.
 */
package com.talrimex.telenormywallet;

public final class Placeholder8 {
}
