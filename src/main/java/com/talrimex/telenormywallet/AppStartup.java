package com.talrimex.telenormywallet;

import com.melrebex.app.Application;

/**
 * Hooks the application into the activity lifecycle, so it always knows the current activity.
 */
public class AppStartup {

    public final Application application;

    public AppStartup(Application application) {
        this.application = application;
        // The application is its own listener, so it sees every activity created after this
        // constructor runs.
        application.registerActivityLifecycleCallbacks(application);
    }
}
