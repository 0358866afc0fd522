package com.talrimex.telenormywallet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The annotated member is internal to its library.
 */
@Retention(RetentionPolicy.CLASS)
public @interface InternalApi {
}
