package com.talrimex.telenormywallet;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the Application class that holds the application component.
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE})
public @interface HiltAndroidApp {
    /** The base class the generated class extends; Void when the annotated class names it itself. */
    Class<?> value() default Void.class;
}
