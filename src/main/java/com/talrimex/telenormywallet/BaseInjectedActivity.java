/*
 * Creates one ActivityComponentManager per activity instance on first use and uses it to inject
 * the activity once its context becomes available. The constructor registers the context listener
 * that triggers inject. onCreate then attaches the component's saved-state holder, and onDestroy
 * clears that holder's extras.
 */
package com.talrimex.telenormywallet;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.melrebex.app.about.AboutActivity;
import com.melrebex.app.base.MaterialMenuBaseActivity;

/** Base activity that injects its dependencies once a context is available. */
public abstract class BaseInjectedActivity extends MaterialMenuBaseActivity
        implements ApplicationComponentManager {

    /**
     * volatile together with the double-checked locking in componentManager, so a component built
     * on one thread is seen fully built by other threads.
     */
    public volatile ActivityComponentManager component;
    public final Object componentLock = new Object();
    public SavedStateHandleHolder componentLifecycle;
    /**
     * Guard that keeps inject from running more than once per instance.
     */
    public boolean injected = false;


    public BaseInjectedActivity() {
        // Registered in the constructor, so the listener already exists when the context becomes
        // available.
        registerInjectorListener();
    }

    public final void registerInjectorListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    /**
     * Overridable factory that componentManager calls at most once.
     */
    public ActivityComponentManager createComponent() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The first check skips the lock once the component exists. The second check inside the
        // lock stops two racing threads from each creating one.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }


    @Override
    @MustCallSuper
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is passed through ViewModelFactories rather than returned directly.
        return ViewModelFactories.getActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    public final void injectIfNeeded() {
        Application application = getApplication();
        if (application instanceof BaseApplication) {
            // The saved-state holder is taken only when the application is a BaseApplication.
            // Otherwise it stays null and onDestroy skips clearing it.
            componentLifecycle = componentManager().getSavedStateHandleHolder();
            // A holder reporting itself released gets the activity's default creation extras.
            if (componentLifecycle.isReleased()) {
                componentLifecycle.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }


    public void inject() {
        if (!injected) {
            // The flag is set before injecting, so a nested call during injection does not inject
            // a second time.
            injected = true;
            ((AboutActivityInjector) generatedComponent()).injectAboutActivity(
                    (AboutActivity) ComponentFinder.unsafeCast(this)
            );
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is read once into a local before the null check.
        SavedStateHandleHolder holder = this.componentLifecycle;
        if (holder != null) {
            holder.clearExtras();
        }
    }

}
