/*
 * Defines an annotation for types, readable at runtime, that carries two class arrays, includes
 * and subcomponents, both empty by default.
 */
package com.talrimex.telenormywallet;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface ModuleComponent {
    Class<?>[] includes() default {};
    Class<?>[] subcomponents() default {};
}
