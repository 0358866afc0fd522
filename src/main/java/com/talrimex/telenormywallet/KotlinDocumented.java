package com.talrimex.telenormywallet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The annotated annotation class is part of the public API documentation.
 */
@Retention(RetentionPolicy.CLASS)
public @interface KotlinDocumented {
}
