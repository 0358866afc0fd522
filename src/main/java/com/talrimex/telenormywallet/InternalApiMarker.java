/*
 * Type-only annotation with SOURCE retention, so the compiler drops it and reflection never sees
 * it; RestrictTo confines it to its library group.
 */
package com.talrimex.telenormywallet;

import androidx.annotation.RestrictTo;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({
    ElementType.TYPE
})
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public @interface InternalApiMarker {
}
