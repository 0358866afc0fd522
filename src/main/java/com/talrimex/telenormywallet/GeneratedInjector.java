package com.talrimex.telenormywallet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a generated members injector or entry point.
 */
@Retention(RetentionPolicy.CLASS)
public @interface GeneratedInjector {
    /**
     * Both default to empty when the generator lists nothing.
     */
    String components() default "";
    String entryPoints() default "";
}
