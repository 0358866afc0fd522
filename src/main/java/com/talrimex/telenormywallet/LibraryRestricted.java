/*
 * Declares an empty interface whose use AndroidX limits to its library group prefix.
 */
package com.talrimex.telenormywallet;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public interface LibraryRestricted {}
