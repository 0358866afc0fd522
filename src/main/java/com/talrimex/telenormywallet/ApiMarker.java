package com.talrimex.telenormywallet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks public API.
 */
@Retention(RetentionPolicy.CLASS)
public @interface ApiMarker {
}
