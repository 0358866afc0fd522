package com.talrimex.telenormywallet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Records, for the injection graph, the entry point the annotated class contributes.
 */
@Retention(RetentionPolicy.CLASS)
public @interface EntryPointAggregation {
    /**
     * Both are empty by default, so nothing is recorded unless named.
     */
    String[] components() default {};
    String[] entryPoints() default {};
}
