/*
 * Marker interface with no members; implementing it adds no behaviour.
 */
package com.talrimex.telenormywallet;

public interface TaggedMarker {
}
