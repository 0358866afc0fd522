package com.talrimex.telenormywallet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The annotated element may only be called on the given API level or higher.
 */
@Retention(RetentionPolicy.CLASS)
public @interface RequiresApiLevel {
    /**
     * Defaults to 0, unlike RequiresApi, whose default is 1.
     */
    int value() default 0;
}
