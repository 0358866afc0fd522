package com.talrimex.telenormywallet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a class as the JVM platform's implementation of a common declaration.
 */
@Retention(RetentionPolicy.CLASS)
public @interface PlatformMarker {
}
