/*
 * Base activity that wires dependency injection into the activity lifecycle. The constructor
 * registers a context-available listener, which runs injectActivity. The component used for
 * injection comes from a lazily built ActivityComponentManager. onCreate attaches the default
 * view-model creation extras to the manager's SavedStateHandleHolder, and onDestroy clears them
 * again.
 */
package com.talrimex.telenormywallet;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.melrebex.app.base.MaterialMenuBaseActivity;
import com.melrebex.app.main.MainActivity;
import androidx.annotation.CallSuper;

public abstract class InjectableBaseActivity extends MaterialMenuBaseActivity implements ApplicationComponentManager
{
    /**
     * Volatile, so the double-checked locking in componentManager() sees a fully built manager
     * from other threads.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public SavedStateHandleHolder viewModelComponent;

    public boolean injected = false;

    public InjectableBaseActivity()
    {
        setupInjection();
    }

    private void setupInjection()
    {
        // Injection waits until the activity has a context instead of running inside the
        // constructor.
        addOnContextAvailableListener(new OnContextAvailableListener()
        {
            @Override
            public void onContextAvailable(Context context)
            {
                injectActivity();
            }
        });
    }

    private void injectViewModelComponent()
    {
        // The holder is touched only when the application is a BaseApplication; otherwise
        // viewModelComponent stays null, and onDestroy skips clearing it.
        if (getApplication() instanceof BaseApplication)
        {
            viewModelComponent = componentManager().getSavedStateHandleHolder();
            if(viewModelComponent.isReleased()) viewModelComponent.setExtras(this.getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null)
        {
            synchronized (componentLock)
            {
                if (componentManager == null) componentManager = createComponentManager();
            }
        }
        return componentManager;
    }

    public ActivityComponentManager createComponentManager()
    {
        return new ActivityComponentManager(this);
    }

    public void injectActivity()
    {
        // The flag stops a second injection if the listener fires again. The result of
        // ComponentFinder.cast(this) must be a MainActivity, or the cast throws
        // ClassCastException.
        if (!injected)
        {
            injected = true;
            ((MainActivityComponent) generatedComponent()).inject((MainActivity) ComponentFinder.cast(this));
        }
    }
    
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        return ViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent()
    {
        return componentManager().generatedComponent();
    }

    @CallSuper
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        injectViewModelComponent();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (viewModelComponent != null)
        {
            viewModelComponent.clearExtras();
        }
    }
}
