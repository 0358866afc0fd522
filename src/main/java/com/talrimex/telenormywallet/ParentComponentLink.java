package com.talrimex.telenormywallet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Names the parent component of the annotated component.
 */
@Retention(RetentionPolicy.CLASS)
public @interface ParentComponentLink {
    /**
     * Void.class stands for "no parent named", since an annotation default cannot be null.
     */
    Class<?> parent() default Void.class;
}
