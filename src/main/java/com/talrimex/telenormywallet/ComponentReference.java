package com.talrimex.telenormywallet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Names the component that the annotated class refers to.
 */
@Retention(RetentionPolicy.CLASS)
public @interface ComponentReference {
    /**
     * Defaults to the empty string. Not readable by reflection at run time.
     */
    String component() default "";
}
