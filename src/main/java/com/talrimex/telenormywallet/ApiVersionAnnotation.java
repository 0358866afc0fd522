/*
 * Declares an empty annotation kept in class files but not at run time, with matching Kotlin
 * binary retention.
 */
package com.talrimex.telenormywallet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.annotation.AnnotationRetention;

@Retention(RetentionPolicy.CLASS)
@KotlinRetention(AnnotationRetention.BINARY)
@SinceKotlinVersion(version = "1.2")
public @interface ApiVersionAnnotation {
}
