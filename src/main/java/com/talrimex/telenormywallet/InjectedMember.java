package com.talrimex.telenormywallet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Names the injected member that the annotated members-injector method fills.
 */
@Retention(RetentionPolicy.CLASS)
public @interface InjectedMember {
    /**
     * Left as an empty string when no member is named.
     */
    String value() default "";
}
