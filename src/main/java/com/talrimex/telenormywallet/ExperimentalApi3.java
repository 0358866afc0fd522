/*
 * Annotation with no members that makes callers opt in. It is kept in class files but not at
 * runtime, and it is included in generated docs.
 */
package com.talrimex.telenormywallet;

import kotlin.annotation.MustBeDocumented;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.RequiresOptIn;
import kotlin.annotation.AnnotationRetention;

@Retention(RetentionPolicy.CLASS)
@RequiresOptIn
@MustBeDocumented
@KotlinRetention(AnnotationRetention.BINARY)
@Documented
@SinceKotlinVersion(
   version = "1.3"
)
public @interface ExperimentalApi3 {
}
