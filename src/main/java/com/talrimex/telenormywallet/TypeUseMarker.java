/*
 * Declares an annotation that the empty Java @Target allows on no element at all. CLASS retention
 * keeps it in class files but hides it from reflection at runtime.
 */
package com.talrimex.telenormywallet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@Target({})
@Retention(RetentionPolicy.CLASS)
@TargetSpec(allowedTargets = {AnnotationTarget.TYPE})
@RetentionSpec(AnnotationRetention.BINARY)
public @interface TypeUseMarker {
}
