/*
 * Declares a marker annotation that is recorded in class files but not kept at runtime.
 */
package com.talrimex.telenormywallet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
@AnnotationMarker
public @interface CacheMarker {}
