package com.talrimex.telenormywallet;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.annotation.NonNull;

/**
 * Deprecated. Both accessors are declared non-null, so implementations must never return null.
 */
@Deprecated
public interface LegacyLifecycleOwner extends LifecycleOwner {
    /**
     * Returns the Lifecycle of the provider.
     *
     * @return The Lifecycle of the provider.
     */
    @NonNull
    @Override
    Lifecycle getLifecycle();

    /**
     * Returns the lifecycle registry for the owner.
     */
    @NonNull
    LifecycleRegistry getLifecycleRegistry();
}
