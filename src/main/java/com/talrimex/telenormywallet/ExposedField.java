package com.talrimex.telenormywallet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The annotated internal field is used from public inline code and so stays public.
 */
@Retention(RetentionPolicy.CLASS)
public @interface ExposedField {
}
