/*
 * Injects this activity's members once, when its context first becomes available, and lazily
 * builds one component manager per activity that serves injection, the generated component and the
 * view-model holder. The constructor registers the listener that calls inject(). inject() reaches
 * componentManager() through generatedComponent(), so the manager is created on first use.
 * onCreate then takes the saved-state holder from the same manager, but only when the application
 * is a BaseApplication. onDestroy clears that holder's extras.
 */
package com.talrimex.telenormywallet;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.melrebex.app.base.MaterialMenuBaseActivity;
import com.melrebex.app.startup.AcceptTncActivity;
import androidx.annotation.CallSuper;

public abstract class BaseInjectedActivity2 extends MaterialMenuBaseActivity implements ApplicationComponentManager {
	public SavedStateHandleHolder viewModelHolder;

	// Created lazily in componentManager().
	public volatile ActivityComponentManager componentManager;
	/**
	 * Guards the one-time creation of componentManager. The volatile field lets the unlocked first
	 * check see a fully published manager.
	 */
	public final Object componentLock = new Object();
	// Used by the inject() method.
	public boolean injected = false;

	public BaseInjectedActivity2() {
		super();
		// ComponentActivity fires context-available listeners at the start of its onCreate, so
		// injection runs before initViewModelHolder below.
		registerInjectionListener();
	}

	private void registerInjectionListener() {
		addOnContextAvailableListener(new OnContextAvailableListener() {
			@Override
			public void onContextAvailable(Context context) {
				inject();
			}
		});
	}

	private void initViewModelHolder() {
		if (getApplication() instanceof BaseApplication) {
			viewModelHolder = componentManager().getSavedStateHandleHolder();
			// Extras are only attached when the holder reports itself released, so a holder that
			// already has them is left alone.
			if (viewModelHolder.isReleased()) {
				viewModelHolder.setExtras(getDefaultViewModelCreationExtras());
			}
		}
	}

	/**
	 * Lazily creates the {@link ActivityComponentManager} for this activity, using double-checked locking.
	 */
	@Override
	public final ActivityComponentManager componentManager() {
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
			}
		}
		return componentManager;
	}

	/** Returns a new {@link ActivityComponentManager} for this activity. */
	public ActivityComponentManager createComponentManager() {
		return new ActivityComponentManager(this);
	}

	/**
	 * Injection entry point.
	 */
	public void inject() {
		if (!injected) {
			injected = true;
			((AcceptTncActivityInjector) generatedComponent()).injectMembers((AcceptTncActivity) ComponentFinder.cast(this));
		}
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Wraps the platform default factory instead of replacing it, so the default remains
		// available to the wrapper.
		return ViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}

	@CallSuper
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViewModelHolder();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The holder stays null when the application is not a BaseApplication.
		if (viewModelHolder != null) {
			viewModelHolder.clearExtras();
		}
	}
}
