/*
 * Marks APIs that need an explicit opt-in; use without opting in draws a warning rather than an
 * error. The mark is kept in class files but not at runtime.
 */
package com.talrimex.telenormywallet;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.RequiresOptIn;
import kotlin.annotation.AnnotationRetention;

@Documented
@KotlinRetention(AnnotationRetention.BINARY)
@KotlinDocumented
@Retention(RetentionPolicy.CLASS)
@RequiresOptIn(
        level = RequiresOptIn.Level.WARNING
)
public @interface OptInWarning {
}
