/*
 * Marks declarations that Kotlin callers must opt into, warning callers that do not; the
 * annotation is kept in class files but not at runtime.
 */
package com.talrimex.telenormywallet;

import kotlin.annotation.MustBeDocumented;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.RequiresOptIn;
import kotlin.annotation.AnnotationRetention;

@KotlinRetention(AnnotationRetention.BINARY)
@MustBeDocumented
@Documented
@Retention(RetentionPolicy.CLASS)
@SinceKotlin(
        version = "1.4"
)
@RequiresOptIn(
        level = RequiresOptIn.Level.WARNING
)
public @interface ExperimentalApi {
}
