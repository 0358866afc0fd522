package com.talrimex.telenormywallet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Overrides of the annotated method must call the super method.
 */
@Retention(RetentionPolicy.CLASS)
public @interface MustCallSuper {
}
