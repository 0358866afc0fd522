package com.talrimex.telenormywallet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The annotated screen or method needs the location permission.
 */
@Retention(RetentionPolicy.CLASS)
public @interface NeedsLocationPermission {
    /**
     * Empty by default. With CLASS retention it cannot be read through reflection at runtime.
     */
    String[] value() default {};
}
