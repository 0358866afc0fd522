package com.talrimex.telenormywallet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import kotlin.annotation.AnnotationTarget;

/**
 * The Kotlin elements the annotated annotation class may be placed on.
 */
@Retention(RetentionPolicy.CLASS)
public @interface KotlinTarget {
    /**
     * Empty by default, which lists no allowed targets.
     */
    AnnotationTarget[] allowedTargets() default {};
}
