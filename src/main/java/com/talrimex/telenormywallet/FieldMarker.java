package com.talrimex.telenormywallet;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marker annotation for fields, retained at runtime.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({
        // Only fields; placing it on a method or type fails to compile.
        ElementType.FIELD
})
public @interface FieldMarker { }
