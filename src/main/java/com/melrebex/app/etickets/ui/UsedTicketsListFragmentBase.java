/*
 * Provides a tickets fragment with a once-built wrapped context and a one-time dependency
 * injection. Attaching wraps the host context into componentContext and injects, in that order.
 * getContext serves the cached wrapper, and onGetLayoutInflater wraps each inflater separately.
 */
package com.melrebex.app.etickets.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.melrebex.app.etickets.BaseTicketsFragment;
import androidx.annotation.CallSuper;
import com.talrimex.telenormywallet.ComponentFinder;
import com.talrimex.telenormywallet.ApplicationComponentManager;
import com.talrimex.telenormywallet.ContextUtil;
import androidx.annotation.MainThread;
import dagger.hilt.internal.Preconditions;
import com.talrimex.telenormywallet.UsedTicketsListFragment_GeneratedInjector;

public abstract class UsedTicketsListFragmentBase extends BaseTicketsFragment {

    @Override
    public void inject() {
        // Runs the generated injection at most once.
        if (!injected) {
            injected = true;
            // The result of ComponentFinder.find(this) is cast first to
            // ApplicationComponentManager and then, for the injector argument, to the concrete
            // fragment type; either cast throws ClassCastException on a mismatch.
            UsedTicketsListFragment_GeneratedInjector injector = ((UsedTicketsListFragment_GeneratedInjector) ((ApplicationComponentManager) ComponentFinder.find(this)).generatedComponent());
            injector.injectUsedTicketsListFragment(((UsedTicketsListFragment) ComponentFinder.find(this)));
        }
    }

    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * Guards inject; because it is set before injection, a throwing injector is not run again.
     */
    public boolean injected = false;

    @Override
    public Context getContext() {
        // Returns null for a fragment with no host context unless disableGetContextFix was true
        // when the wrapper was made.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }

        ensureComponentContext();
        return componentContext;
    }

    private void ensureComponentContext() {
        if (componentContext == null) {
            // The flag is read only here, on the first call, so later changes in ContextUtil's
            // answer have no effect.
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = ContextUtil.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // A second onAttach call, from either overload, repeats neither the wrapper nor the
        // injection.
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned so that inflated views get a wrapper built from it and this
        // fragment.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The check runs after super.onAttach but before the wrapper and injection, so a
        // mismatched activity throws IllegalArgumentException before either happens.
        Preconditions.checkArgument(componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }
}
