package com.talrimex.telenormywallet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The annotated value may be null.
 */
@Retention(RetentionPolicy.CLASS)
public @interface KotlinNullable {
}
