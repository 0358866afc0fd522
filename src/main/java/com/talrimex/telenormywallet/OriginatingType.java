package com.talrimex.telenormywallet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Names the class from which the annotated generated class was made.
 */
@Retention(RetentionPolicy.CLASS)
public @interface OriginatingType {
    /**
     * With the default Void.class, no originating class is named.
     */
    Class<?> topLevelClass() default Void.class;
}
