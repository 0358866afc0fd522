package com.talrimex.telenormywallet;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an Android component (activity, fragment, view, service, receiver) whose members are injected.
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE})
public @interface AndroidEntryPoint {
    /** The base class the generated class extends; Void when the annotated class names it itself. */
    Class<?> value() default Void.class;
}
