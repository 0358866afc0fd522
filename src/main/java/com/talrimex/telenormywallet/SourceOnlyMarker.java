package com.talrimex.telenormywallet;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marker annotation that is retained only in source code.
 *
 */
@Documented
@Retention(RetentionPolicy.SOURCE)
public @interface SourceOnlyMarker {

}
