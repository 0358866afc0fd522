/*
 * A runtime-retained JSR-305 type qualifier whose when attribute defaults to When.ALWAYS, so a
 * bare use applies the qualifier in every case.
 */
package com.talrimex.telenormywallet;

import javax.annotation.meta.TypeQualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.annotation.meta.When;

@TypeQualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface NonNullAnnotation {
    When when() default When.ALWAYS;
}
