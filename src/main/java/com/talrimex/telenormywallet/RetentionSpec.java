package com.talrimex.telenormywallet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import kotlin.annotation.AnnotationRetention;

/**
 * The Kotlin retention of the annotated annotation class.
 */
@Retention(RetentionPolicy.CLASS)
public @interface RetentionSpec {
    /**
     * With no explicit value this is BINARY: kept in class files but not visible to reflection.
     */
    AnnotationRetention value() default AnnotationRetention.BINARY;
}
