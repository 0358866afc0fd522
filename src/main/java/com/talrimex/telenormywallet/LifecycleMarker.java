/*
 * Deprecated marker interface, restricted to the library group, that adds nothing to
 * LifecycleEventObserver.
 */
package com.talrimex.telenormywallet;

import androidx.annotation.RestrictTo;

@Deprecated
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public interface LifecycleMarker extends androidx.lifecycle.LifecycleEventObserver {
}
