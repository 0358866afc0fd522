/*
 * Documented, runtime-retained marker annotation with no elements. Its targets (fields, methods
 * and parameters) are listed through ElementTargets, not the standard Target.
 */
package com.talrimex.telenormywallet;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@MetaMarker
@ElementTargets({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface MemberAnnotation {
}
