package com.talrimex.telenormywallet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Names the component that the annotated module or entry point is installed in.
 */
@Retention(RetentionPolicy.CLASS)
public @interface InstallInComponent {
    /**
     * Void.class is used when the annotation names no component.
     */
    Class<?> value() default Void.class;
}
