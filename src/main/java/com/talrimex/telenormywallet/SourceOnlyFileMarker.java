/*
 * Declares a documented marker annotation that is kept only in source and targets Kotlin files;
 * its Java target set is empty, so Java declarations cannot carry it.
 */
package com.talrimex.telenormywallet;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@KotlinRetention(AnnotationRetention.SOURCE)
@MustDocument
@KotlinTarget(allowedTargets = {AnnotationTarget.FILE})
@Documented
@Retention(RetentionPolicy.SOURCE)
@Target({})
public @interface SourceOnlyFileMarker {
}
