/*
 * Field annotation kept only in source, so it is absent from class files. value is required, and
 * defaultValue falls back to an empty string.
 */
package com.talrimex.telenormywallet;

import androidx.annotation.RestrictTo;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP_PREFIX})
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.FIELD})
public @interface FieldAnnotation2 {
    String defaultValue() default "";
    int value();
}
