package com.talrimex.telenormywallet;

import android.content.Context;

/**
 * Reaches an entry point of the application's graph from any context of the app.
 */
public final class ComponentAccessor {
    private ComponentAccessor() {
    }

    public static <T> T get(Context context, Class<T> entryPoint) {
        // Throws ClassCastException if the application is not a BaseApplication, or if its
        // component does not implement entryPoint.
        return entryPoint.cast(((BaseApplication) context.getApplicationContext()).generatedComponent());
    }
}
