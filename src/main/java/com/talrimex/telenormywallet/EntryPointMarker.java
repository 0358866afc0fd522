package com.talrimex.telenormywallet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks an entry point of the injection graph.
 */
@Retention(RetentionPolicy.CLASS)
public @interface EntryPointMarker {
}
