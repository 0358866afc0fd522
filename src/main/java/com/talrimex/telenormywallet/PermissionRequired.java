package com.talrimex.telenormywallet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The annotated screen needs runtime permissions before it can work.
 */
@Retention(RetentionPolicy.CLASS)
public @interface PermissionRequired {
    /**
     * Empty by default, so the bare annotation names no permissions. With CLASS retention it
     * cannot be read by reflection at run time.
     */
    String[] value() default {};
}
