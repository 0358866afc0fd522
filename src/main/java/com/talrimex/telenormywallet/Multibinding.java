package com.talrimex.telenormywallet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a binding that contributes to a collection.
 */
@Retention(RetentionPolicy.CLASS)
public @interface Multibinding {
}
