/*
 * Holds two empty static methods whose only content is their SinceVersion annotation.
 */
package com.talrimex.telenormywallet;

public class VersionMarkers {

    @SinceVersion(version = "1.2")
    public static void markerOne() {
    }

    @SinceVersion(version = "1.2")
    public static void markerTwo() {
    }
}
