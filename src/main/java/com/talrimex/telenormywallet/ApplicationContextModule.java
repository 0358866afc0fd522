package com.talrimex.telenormywallet;

import android.app.Application;
import android.content.Context;

/**
 * Module that hands the graph the application, taken from the context it is built with.
 */
@ModuleComponent
public final class ApplicationContextModule {
    public final Context applicationContext;

    public ApplicationContextModule(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public Application application() {
        // The cast holds for activity or service contexts too, since each returns the same
        // Application.
        return (Application) applicationContext.getApplicationContext();
    }
}
