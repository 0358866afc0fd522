package com.talrimex.telenormywallet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Names the metadata field that the annotated member stands for.
 */
@Retention(RetentionPolicy.CLASS)
public @interface MetadataField {
    /**
     * Defaults to the empty string when the annotation names no field.
     */
    String name() default "";
}
