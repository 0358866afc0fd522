package com.talrimex.telenormywallet;

import android.content.Context;
import androidx.annotation.NonNull;

/**
 * Initializes a component with a context and a configuration.
 */
@Deprecated
public interface Initializer {
    /**
     * Initializes using the given context and configuration.
     *
     * @param context       the context to use
     * @param configuration the configuration to apply
     */
    void initialize(@NonNull Context context, @NonNull InitializationConfig configuration);
}
