/*
 * A final class with no members, fields or behaviour.
 */
package com.talrimex.telenormywallet;

public final class Placeholder10 {
}
