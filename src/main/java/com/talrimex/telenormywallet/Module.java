package com.talrimex.telenormywallet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a module of the injection graph; value names the component it is installed in.
 */
@Retention(RetentionPolicy.CLASS)
public @interface Module {
    /**
     * Void.class stands for "no component named".
     */
    Class<?> value() default Void.class;
}
