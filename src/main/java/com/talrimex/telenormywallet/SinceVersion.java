package com.talrimex.telenormywallet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The Kotlin version since which the annotated declaration is available.
 */
@Retention(RetentionPolicy.CLASS)
public @interface SinceVersion {
    /**
     * Empty by default; CLASS retention means it is absent at run time.
     */
    String version() default "";
}
