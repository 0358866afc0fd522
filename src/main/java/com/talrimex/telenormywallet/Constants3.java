/*
 * Final class with no members, so it declares nothing to use.
 */
package com.talrimex.telenormywallet;

public final class Constants3 {
}
