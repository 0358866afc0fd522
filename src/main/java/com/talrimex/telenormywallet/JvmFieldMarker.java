package com.talrimex.telenormywallet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The annotated property is exposed as a plain field.
 */
@Retention(RetentionPolicy.CLASS)
public @interface JvmFieldMarker {
}
