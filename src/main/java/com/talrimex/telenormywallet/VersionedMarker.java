/*
 * Interface with no members that extends Versioned and carries version annotations.
 */
package com.talrimex.telenormywallet;

@ApiVersionAnnotation
@ApiMarker
@SinceVersion(version = "1.3")
public interface VersionedMarker extends Versioned {
}
