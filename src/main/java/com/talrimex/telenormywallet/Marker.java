/*
 * Empty interface that extends BaseMarker and declares nothing of its own.
 */
package com.talrimex.telenormywallet;

public interface Marker extends BaseMarker {
}
