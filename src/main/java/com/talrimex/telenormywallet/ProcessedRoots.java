package com.talrimex.telenormywallet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks the processed roots of the injection graph.
 */
@Retention(RetentionPolicy.CLASS)
public @interface ProcessedRoots {
    /**
     * Empty by default. CLASS retention keeps the annotation in the class file, but reflection
     * cannot see it at runtime.
     */
    String[] roots() default {};
}
