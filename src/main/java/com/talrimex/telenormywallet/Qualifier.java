package com.talrimex.telenormywallet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Qualifier: the annotated Context is the application context.
 */
@Retention(RetentionPolicy.CLASS)
public @interface Qualifier {
}
