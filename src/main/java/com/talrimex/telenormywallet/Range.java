package com.talrimex.telenormywallet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The annotated number lies between from and to, both included.
 */
@Retention(RetentionPolicy.CLASS)
public @interface Range {
    /**
     * The defaults leave a bound open, so setting only from or only to limits one side. With CLASS
     * retention the bounds cannot be read by reflection at runtime.
     */
    long from() default Long.MIN_VALUE;
    long to() default Long.MAX_VALUE;
}
