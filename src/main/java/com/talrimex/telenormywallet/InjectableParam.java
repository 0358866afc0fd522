/*
 * Documented marker annotation for parameters, kept at runtime and itself tagged with MetaMarker.
 */
package com.talrimex.telenormywallet;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@MetaMarker
@ElementTarget(value = ElementType.PARAMETER)
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface InjectableParam {
}
