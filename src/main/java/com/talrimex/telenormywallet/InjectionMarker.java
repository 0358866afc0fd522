package com.talrimex.telenormywallet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks generated dependency-injection code.
 */
@Retention(RetentionPolicy.CLASS)
public @interface InjectionMarker {
}
