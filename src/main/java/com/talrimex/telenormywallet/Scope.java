package com.talrimex.telenormywallet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks the annotated type as a scope of the injection graph.
 */
@Retention(RetentionPolicy.CLASS)
public @interface Scope {
}
