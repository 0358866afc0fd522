package com.talrimex.telenormywallet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Defines a component with the given parent.
 */
@Retention(RetentionPolicy.CLASS)
public @interface DefineComponent {
    /**
     * Void.class, the default, stands for no parent given.
     */
    Class<?> parent() default Void.class;

    /**
     * Marks the builder interface of a defined component.
     */
    @Retention(RetentionPolicy.CLASS)
    @interface Builder {
    }
}
