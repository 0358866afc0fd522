package com.talrimex.telenormywallet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.ElementType;

/**
 * The Java element kinds the annotated annotation type may be placed on.
 */
@Retention(RetentionPolicy.CLASS)
public @interface ElementTargets {
    /**
     * The empty default lists no element kind.
     */
    ElementType[] value() default {};
}
