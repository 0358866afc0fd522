/*
 * Final type declaring nothing: no fields, constructors or methods.
 */
package com.talrimex.telenormywallet;

public final class ReservedMarker {
}
