package com.talrimex.telenormywallet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The annotated code opts in to the given experimental marker classes.
 */
@Retention(RetentionPolicy.CLASS)
public @interface OptInUsage {
    /**
     * The empty default opts in to no marker class.
     */
    Class<?>[] markerClass() default {};
}
