package com.talrimex.telenormywallet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Records the component that the annotated class defines.
 */
@Retention(RetentionPolicy.CLASS)
public @interface ComponentDefinition {
    /**
     * Defaults to the empty string. Not readable by reflection at run time.
     */
    String component() default "";
}
