package com.talrimex.telenormywallet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a component of the injection graph.
 */
@Retention(RetentionPolicy.CLASS)
public @interface ComponentAnnotation {
    /**
     * Void.class means no class is named. The value is not readable by reflection at run time.
     */
    Class<?> topLevelClass() default Void.class;
}
