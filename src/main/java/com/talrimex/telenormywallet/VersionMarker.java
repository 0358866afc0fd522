/*
 * Empty marker interface whose only content is the SinceVersion annotation.
 */
package com.talrimex.telenormywallet;

@SinceVersion(version = "1.3")
public interface VersionMarker {
}
