package com.talrimex.telenormywallet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Names the class that the annotated holder stands for.
 */
@Retention(RetentionPolicy.CLASS)
public @interface SourceClass {
    /**
     * Void.class means no class is named.
     */
    Class<?> value() default Void.class;
}
