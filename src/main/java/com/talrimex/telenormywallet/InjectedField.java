package com.talrimex.telenormywallet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The injected field that the annotated members-injector method fills.
 */
@Retention(RetentionPolicy.CLASS)
public @interface InjectedField {
    /**
     * Defaults to an empty string when the annotation gives no value.
     */
    String value() default "";
}
