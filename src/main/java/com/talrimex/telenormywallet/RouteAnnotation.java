/*
 * Declares an annotation for types that carries a list of strings; class retention keeps it in
 * bytecode but hidden from runtime reflection.
 */
package com.talrimex.telenormywallet;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@KotlinRetention(AnnotationRetention.BINARY)
@KotlinTarget(
        allowedTargets = AnnotationTarget.CLASS
)
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
@SinceKotlinVersion(
        version = "1.8"
)
public @interface RouteAnnotation {
    /**
     * Has no default, so every use must supply it.
     */
    String[] value();
}
