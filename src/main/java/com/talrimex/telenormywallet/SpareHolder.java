/*
 * Declares no members; only its implicit no-argument constructor exists.
 */
package com.talrimex.telenormywallet;

public final class SpareHolder {
}
