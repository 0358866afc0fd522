/*
 * Meta-annotation that may be placed only on annotation types and is kept at runtime; its one
 * element, applicableTo, defaults to Object.class.
 */
package com.talrimex.telenormywallet;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.ANNOTATION_TYPE)
public @interface ApplicableType {
    Class<?> applicableTo() default Object.class;
}
