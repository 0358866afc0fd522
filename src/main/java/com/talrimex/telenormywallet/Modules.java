package com.talrimex.telenormywallet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Names the modules that the annotated module includes.
 */
@Retention(RetentionPolicy.CLASS)
public @interface Modules {
    /**
     * Takes a single class. Void.class means none is named.
     */
    Class<?> value() default Void.class;
}
