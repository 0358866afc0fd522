package com.talrimex.telenormywallet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The annotated code opts in to the given experimental marker class.
 */
@Retention(RetentionPolicy.CLASS)
public @interface ExperimentalMarker {
    /**
     * Void.class is the default when no marker class is named.
     */
    Class<?> markerClass() default Void.class;
}
