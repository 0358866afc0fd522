/*
 * Base fragment that ties dependency injection to the fragment lifecycle: on attach it wraps the
 * context and then injects members once per instance through the fragment component. That
 * component is taken from the host activity's component by generatedComponent and cached in a
 * volatile field, while the FragmentComponentManager is created lazily under a lock. getContext
 * and onGetLayoutInflater hand out context wrappers bound to this fragment, so lookups and
 * inflated views go through them. inject requires the component to implement
 * TransactionListFragmentInjector and the fragment, cast through ComponentFinder, to be a
 * TransactionListFragment.
 */
package com.talrimex.telenormywallet;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.melrebex.app.transaction.ui.TransactionListFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

public abstract class InjectableFragment extends BaseFragment implements ApplicationComponentManager {
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public volatile Object fragmentComponent;

    /**
     * Builds the wrapper only on the first call and reads the fix flag from the same base context;
     * later attaches reuse both.
     */
    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = ContextUtil.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the second check under the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void inject() {
        // Set before injecting, so a second onAttach call, from either overload, does not inject
        // again.
        if (!injected) {
            injected = true;
            ((TransactionListFragmentInjector) generatedComponent()).injectTransactionListFragment((TransactionListFragment) ComponentFinder.cast(this));
        }
    }

    @Override
    public Context getContext() {
        // With no base context, as when the fragment is detached, null is returned unless the fix
        // flag was set, in which case the wrapper path below is used.
        if ((super.getContext() == null) && !disableGetContextFix) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The fragment component, built once from the host activity's component (the app builds the graph
     * itself, so Hilt's manager, which looks the builder up through Hilt's entry points, is not asked).
     */
    @Override
    public final Object generatedComponent() {
        if (fragmentComponent == null) {
            fragmentComponent = ActivityComponentManager.fragmentComponent(this);
        }
        return fragmentComponent;
    }


    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // initContext runs before inject so the wrapper already exists when members are injected.
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a fragment-bound wrapper so views inflated here get a context
        // tied to this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }


    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when a wrapper from an earlier attach belongs to a different activity, since the
        // cached wrapper and injected members would still point at the old one.
        Checks.checkState(
            contextWrapper == null
                || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained.");

        initContext();
        inject();
    }

}
