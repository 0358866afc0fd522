package com.talrimex.telenormywallet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The annotated method runs only with the given runtime permissions granted.
 */
@Retention(RetentionPolicy.CLASS)
public @interface WithPermission {
    /**
     * Empty by default. CLASS retention means reflection cannot see it at run time.
     */
    String[] value() default {};
}
