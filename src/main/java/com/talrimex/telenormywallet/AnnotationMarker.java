package com.talrimex.telenormywallet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Meta-annotation for annotation types.
 */
@Retention(RetentionPolicy.CLASS)
public @interface AnnotationMarker {
}
