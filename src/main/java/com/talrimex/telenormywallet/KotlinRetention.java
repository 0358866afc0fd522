package com.talrimex.telenormywallet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import kotlin.annotation.AnnotationRetention;

/**
 * The Kotlin retention of the annotated annotation class.
 */
@Retention(RetentionPolicy.CLASS)
public @interface KotlinRetention {
    /**
     * Defaults to RUNTIME when the annotation gives no value.
     */
    AnnotationRetention value() default AnnotationRetention.RUNTIME;
}
