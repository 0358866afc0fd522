package com.talrimex.telenormywallet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks the builder of a component; builder names it.
 */
@Retention(RetentionPolicy.CLASS)
public @interface ComponentBuilderDefinition {
    /**
     * Defaults to the empty string. Not readable by reflection at run time.
     */
    String builder() default "";
}
