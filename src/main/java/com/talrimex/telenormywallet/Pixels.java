package com.talrimex.telenormywallet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The annotated value is a size in pixels.
 */
@Retention(RetentionPolicy.CLASS)
public @interface Pixels {
}
