/*
 * Class-retained annotation, not visible at runtime, with one required string element.
 */
package com.talrimex.telenormywallet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface EarlyEntryAnnotation {
    String earlyEntryPoint();
}
