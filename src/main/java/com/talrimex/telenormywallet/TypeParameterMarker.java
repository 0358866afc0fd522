/*
 * Marker annotation with no elements; its Kotlin meta-annotations aim it at type parameters, it
 * stays in class files but not at runtime, and the empty Java @Target lets no Java declaration use
 * it.
 */
package com.talrimex.telenormywallet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@KotlinRetention(AnnotationRetention.BINARY)
@KotlinTarget(allowedTargets = {AnnotationTarget.TYPE_PARAMETER})
@Retention(RetentionPolicy.CLASS)
@Target({})
public @interface TypeParameterMarker {
}
