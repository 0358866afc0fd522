/*
 * Method annotation carrying a string array, recorded in class files but not retained at runtime.
 */
package com.talrimex.telenormywallet;

import java.lang.annotation.Retention;
import java.lang.annotation.Target;

@Target({java.lang.annotation.ElementType.METHOD})
@Retention(java.lang.annotation.RetentionPolicy.CLASS)
public @interface MethodNames {
    String[] value();
}
