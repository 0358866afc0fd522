/*
 * Extends BaseMarker with a type parameter Q and adds no members.
 */
package com.talrimex.telenormywallet;

public interface TypedMarker<Q> extends BaseMarker {
}
