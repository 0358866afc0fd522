package com.talrimex.telenormywallet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Names the scope of the binding that the annotated factory provides.
 */
@Retention(RetentionPolicy.CLASS)
public @interface ScopeInfo {
    /**
     * Optional, so the annotation can be written without giving a name.
     */
    String value() default "";
}
