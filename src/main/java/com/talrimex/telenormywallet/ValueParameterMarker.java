/*
 * A marker with no members for parameters, recorded in class files but not kept for reflection at
 * runtime.
 */
package com.talrimex.telenormywallet;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

/**
 * The Kotlin meta-annotations give the same binary retention and value-parameter target.
 */
@KotlinRetention(AnnotationRetention.BINARY)
@KotlinTarget(allowedTargets = {AnnotationTarget.VALUE_PARAMETER})
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.PARAMETER})
@SinceKotlinVersion(version = "1.2")
public @interface ValueParameterMarker {
}
