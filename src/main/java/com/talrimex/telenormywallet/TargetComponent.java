package com.talrimex.telenormywallet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Names the component that the annotated class belongs to.
 */
@Retention(RetentionPolicy.CLASS)
public @interface TargetComponent {
    /**
     * An empty string and Void.class are the unset defaults, so either member may be given alone.
     */
    String component() default "";
    Class<?> value() default Void.class;
}
