package com.talrimex.telenormywallet;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The annotated method must not be inlined by the shrinker (it holds version-specific API calls).
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD})
public @interface DoNotInline {
}
