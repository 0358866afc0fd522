package com.talrimex.telenormywallet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The annotated internal member is used from public inline code and so stays public.
 */
@Retention(RetentionPolicy.CLASS)
public @interface ExposedApi {
}
