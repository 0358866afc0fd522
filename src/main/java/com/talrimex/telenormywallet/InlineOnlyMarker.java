package com.talrimex.telenormywallet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The annotated function is only inlined at its call sites and never called directly.
 */
@Retention(RetentionPolicy.CLASS)
public @interface InlineOnlyMarker {
}
