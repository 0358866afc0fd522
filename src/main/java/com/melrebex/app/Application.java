/*
 * Application entry point that runs the app's startup steps in a fixed order in onCreate. As an
 * activity lifecycle observer it keeps a reference to the most recently created or resumed
 * activity. It also installs a process-wide crash hook that logs uncaught exceptions before
 * passing them to the handler installed earlier, and gives WebView data directories their own
 * suffix.
 */
package com.melrebex.app;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebView;

import com.melrebex.app.utils.PersistentStorage;
import com.google.firebase.FirebaseApp;
import com.talrimex.telenormywallet.AppInitializer;
import com.talrimex.telenormywallet.AppStartup;
import com.talrimex.telenormywallet.BaseApplication;
import dagger.hilt.android.HiltAndroidApp;
import com.talrimex.telenormywallet.Logger;
import com.talrimex.telenormywallet.LoggerConfig;
import androidx.annotation.NonNull;
import com.talrimex.telenormywallet.ServiceInitializer;
import com.talrimex.telenormywallet.TicketCache;

@HiltAndroidApp
public class Application extends BaseApplication implements android.app.Application.ActivityLifecycleCallbacks {

    /**
     * Overwritten in onActivityCreated and onActivityResumed, and no other callback clears it, so
     * it keeps pointing at a destroyed activity until another one is created or resumed.
     */
    public Activity currentActivity;

    @NonNull
    public static Application getInstance(@NonNull Context context) {
        return (Application) context.getApplicationContext();
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public final void configureWebViewSuffix() {
        // Configura o sufixo da pasta de diretórios de dados da WebView apenas em versões do Android 9 (API 28) ou superior
        try {
            // Verifica se o método está disponível antes de chamá-lo
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // The platform rejects this call once a WebView has been used in the process; the
                // catch below swallows any such exception.
                WebView.setDataDirectorySuffix("3DS-IssuerAuthFragment");
            }
        } catch (Exception exception) {
            // Falha ignorada
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }


    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        PrngFixes.applyFixes();
        FirebaseApp.initializeApp(this);
        Logger.configure(LoggerConfig.DEFAULT);
        // Installed after logging is configured so the hook can log, and the constructor runs
        // before this call, so it captures the handler being replaced.
        Thread.setDefaultUncaughtExceptionHandler(new UncaughtExceptionLogger());
        PersistentStorage.init(this);
        TicketCache.init(this);
        AppInitializer.init(this);
        new AppStartup(this);
        ServiceInitializer.init(this);
        configureWebViewSuffix();
    }

    public static class UncaughtExceptionLogger implements Thread.UncaughtExceptionHandler {

        public static final Logger LOG = Logger.getLogger(UncaughtExceptionLogger.class);

        public final Thread.UncaughtExceptionHandler defaultHandler;

        public UncaughtExceptionLogger() {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        }

        @Override
        public void uncaughtException(Thread thread, Throwable throwable) {
            LOG.error("Uncaught exception in thread " + thread, throwable);
            // Delegating after the log entry keeps the platform's normal crash handling, such as
            // ending the process.
            defaultHandler.uncaughtException(thread, throwable);
        }
    }
}
