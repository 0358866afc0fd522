package com.talrimex.telenormywallet;

/**
 * Declares no members. It only tags a type as Marker2 and BaseMarker.
 */
public interface Marker2 extends BaseMarker {
    // Marker interface
}
