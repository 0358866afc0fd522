package com.talrimex.telenormywallet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The annotated method needs the given runtime permissions.
 */
@Retention(RetentionPolicy.CLASS)
public @interface NeedsPermission {
    /**
     * Permission names, empty by default; CLASS retention keeps them out of runtime reflection.
     */
    String[] value() default {};
}
