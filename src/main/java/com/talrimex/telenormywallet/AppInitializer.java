package com.talrimex.telenormywallet;

import com.melrebex.app.Application;

/**
 * App-wide singletons that screens read from their first frame on.
 */
public final class AppInitializer {

    /**
     * Static entry point only; never instantiated.
     */
    private AppInitializer() {
    }

    public static void init(Application application) {
        // Metrics.getInstance() is null until this runs; the splash screen tracks its first event.
        Metrics.init(application);
    }
}
