package com.talrimex.telenormywallet;

import javax.inject.Qualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A qualifier that tells bindings apart by a string value.
 */
@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface Tagged {

    /**
     * Two uses of Tagged name the same binding only when their values match.
     */
    String value() default "";
}
