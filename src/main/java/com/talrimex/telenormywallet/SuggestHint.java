/*
 * Declares a method annotation kept in class files but not at run time, carrying one optional
 * suggestion string. Its Kotlin metadata allows functions and property getters and setters as
 * targets.
 */
package com.talrimex.telenormywallet;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@KotlinTarget(allowedTargets = {AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER})
@KotlinRetention(AnnotationRetention.BINARY)
@KotlinDocumented
@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD})
public @interface SuggestHint {
    // Defaults to an empty string when no suggestion is given.
    String suggest() default "";
}
