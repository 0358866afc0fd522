/*
 * Runtime-retained, documented annotation carrying a required name string. Its empty Java target
 * list allows no Java declaration sites, while the Kotlin target metadata allows only type usages.
 */
package com.talrimex.telenormywallet;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationTarget;

/**
 * Attaches a name to the annotated type.
 */
@Documentable
@AllowedTargets(allowedTargets = AnnotationTarget.TYPE)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({})
@SinceVersion(version = "1.1")
public @interface TypeLabel {
    String name();
}
