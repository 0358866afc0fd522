package com.talrimex.telenormywallet;

import com.melrebex.app.Application;
import com.talrimex.telenormywallet.ApplicationHiltComponents.ApplicationComponent;

/**
 * Holds the application's dependency graph, as the generated application base would: the graph
 * is built from DaggerApplicationComponent when the application is created, and activities and
 * fragments take their components from it.
 */
public abstract class BaseApplication extends android.app.Application {

    public ApplicationComponent component;

    public final ApplicationComponent generatedComponent() {
        // Built lazily and not synchronized, so every caller gets one graph only if the first
        // calls come from one thread.
        if (component == null) {
            component = DaggerApplicationComponent.create();
        }
        return component;
    }

    @Override
    public void onCreate() {
        // Injects before super.onCreate(), so the application's fields are already set when the
        // base onCreate runs.
        generatedComponent().injectApplication((Application) this);
        super.onCreate();
    }
}
