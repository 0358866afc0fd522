package com.talrimex.telenormywallet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Records, for the injection graph, what the annotated class contributes.
 */
@Retention(RetentionPolicy.CLASS)
public @interface HiltAggregatedDeps {
    /**
     * Both default to empty. With CLASS retention, the values stay in the class files and are not
     * readable at runtime.
     */
    String[] entryPoints() default {};
    String[] components() default {};
}
