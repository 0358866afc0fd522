package com.talrimex.telenormywallet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Records, for the injection graph, the components, modules and entry points the annotated class contributes.
 */
@Retention(RetentionPolicy.CLASS)
public @interface AggregatedDependencies {
    /**
     * CLASS retention keeps these in class files, but they cannot be read by reflection at
     * runtime.
     */
    String[] components() default {};
    String[] entryPoints() default {};
    /**
     * A single string, unlike components and entryPoints, which take arrays.
     */
    String modules() default "";
}
