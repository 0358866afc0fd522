package com.talrimex.telenormywallet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The annotated method never returns null.
 */
@Retention(RetentionPolicy.CLASS)
public @interface NonNullReturn {
}
