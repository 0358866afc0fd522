/*
 * An annotation whose members name the graph root and the root it originated from, as strings and
 * one class. Any member left unset takes an empty string, or Void.class for rootAnnotation.
 */
package com.talrimex.telenormywallet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks the root of the injection graph.
 */
@Retention(RetentionPolicy.CLASS)
public @interface AggregatedRootMeta {
    String root() default "";
    String originatingRoot() default "";
    Class<?> rootAnnotation() default Void.class;
    String rootSimpleNames() default "";
    String originatingRootSimpleNames() default "";
    String rootPackage() default "";
    String originatingRootPackage() default "";
}
