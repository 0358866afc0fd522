package com.talrimex.telenormywallet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Qualifier: the scheduler for computation work.
 */
@Retention(RetentionPolicy.CLASS)
public @interface Computation {
}
