package com.talrimex.telenormywallet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The annotated class pads its fields to a cache line against false sharing.
 */
@Retention(RetentionPolicy.CLASS)
public @interface CacheLinePadded {
}
