package com.talrimex.telenormywallet;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the Hilt component (or its builder) that the annotated class stands for.
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE})
public @interface ComponentClasses {
    // Both default to the empty string. With CLASS retention neither is readable by reflection at
    // run time.
    String component() default "";
    String builder() default "";
}
