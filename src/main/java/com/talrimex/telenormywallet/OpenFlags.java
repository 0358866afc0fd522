/*
 * Source-retention annotation for Java and Kotlin that may only be placed on other annotation
 * types, so it is gone after compilation. It carries a long array and two booleans, which default
 * to an empty array and false.
 */
package com.talrimex.telenormywallet;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@Target({
    ElementType.ANNOTATION_TYPE
})
@Retention(RetentionPolicy.SOURCE)
@KotlinTarget(allowedTargets = AnnotationTarget.ANNOTATION_CLASS)
@KotlinRetention(AnnotationRetention.SOURCE)
public @interface OpenFlags
{
    long[] value() default {};
    boolean flag() default false;
    boolean open() default false;
}
