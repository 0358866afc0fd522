package com.talrimex.telenormywallet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks generated code.
 */
@Retention(RetentionPolicy.CLASS)
public @interface Generated {
}
