package com.talrimex.telenormywallet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Names the injected field that the annotated members-injector method fills.
 */
@Retention(RetentionPolicy.CLASS)
public @interface FieldSignature {
    /**
     * Defaults to empty when the annotation names no field.
     */
    String value() default "";
}
