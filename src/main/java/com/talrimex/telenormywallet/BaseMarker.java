package com.talrimex.telenormywallet;

/**
 * Marker interface with no members; the marker types extend it.
 */
public interface BaseMarker {
}
