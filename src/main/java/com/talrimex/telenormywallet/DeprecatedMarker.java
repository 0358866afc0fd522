package com.talrimex.telenormywallet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import kotlin.DeprecationLevel;

/**
 * The annotated declaration is deprecated, at the given level and with the given message.
 */
@Retention(RetentionPolicy.CLASS)
public @interface DeprecatedMarker {
    /**
     * Unless set, uses of the declaration only warn.
     */
    DeprecationLevel level() default DeprecationLevel.WARNING;
    String message() default "";
}
