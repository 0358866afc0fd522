package com.talrimex.telenormywallet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The annotated backing field is volatile.
 */
@Retention(RetentionPolicy.CLASS)
public @interface VolatileField {
}
