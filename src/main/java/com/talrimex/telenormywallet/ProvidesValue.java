package com.talrimex.telenormywallet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a module method that provides a binding.
 */
@Retention(RetentionPolicy.CLASS)
public @interface ProvidesValue {
}
