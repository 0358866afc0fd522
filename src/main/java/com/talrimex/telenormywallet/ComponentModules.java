package com.talrimex.telenormywallet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a module of a component.
 */
@Retention(RetentionPolicy.CLASS)
public @interface ComponentModules {
    /**
     * Both default to the empty string. Not readable by reflection at run time.
     */
    String components() default "";
    String modules() default "";
}
