package com.talrimex.telenormywallet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The annotated screen asks for runtime permissions.
 */
@Retention(RetentionPolicy.CLASS)
public @interface RuntimePermissions {
}
