/*
 * Declares one method that returns a PendingResult built from a single boolean flag.
 */
package com.talrimex.telenormywallet;

@ApiVersionAnnotation
@SinceVersion(
   version = "1.3"
)
@ExperimentalApi3
public interface FlagRequester extends Versioned {
   @ApiVersionAnnotation
   @ExperimentalApi3
   @NotNullMarker
   PendingResult createWithFlag(boolean flag);
}
