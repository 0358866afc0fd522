/*
 * Gives the send-money screens a Hilt component context and one-time dependency injection. Both
 * onAttach variants create the wrapping context lazily through ensureComponent, then call inject.
 * inject sets a flag, so any later call returns early. getContext and the layout inflater hand out
 * the wrapped context instead of the plain one, so anything built from them receives the wrapper.
 */
package com.melrebex.app.sendmoney.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.talrimex.telenormywallet.ApplicationComponentManager;
import com.talrimex.telenormywallet.AppBaseFragment;
import androidx.annotation.CallSuper;
import com.talrimex.telenormywallet.ComponentFinder;
import com.talrimex.telenormywallet.ContextUtil;
import com.talrimex.telenormywallet.FragmentInjector;
import androidx.annotation.MainThread;
import dagger.hilt.internal.Preconditions;

public abstract class SendMoneyBaseFragment extends AppBaseFragment {

    /**
     * Created on the first attach or first getContext call, whichever comes first, and reused
     * afterward.
     */
    public ContextWrapper componentContext;
    public boolean injected = false;
    public boolean disableGetContextFix;

    private void ensureComponent() {
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Set together with the wrapper, so until the first ensureComponent call it keeps its
            // default of false.
            disableGetContextFix = ContextUtil.isGetContextFixDisabled(super.getContext());
        }
    }

    // Injects the fragment's dependencies, only on the first call.
    @Override
    public void inject() {
        if (injected) {
            return;
        }
        // The flag is set before injecting, so when the second onAttach variant reaches this it
        // returns at once.
        injected = true;
        ((FragmentInjector)
                ((ApplicationComponentManager) ComponentFinder.find(this)).generatedComponent())
                .inject(((SendMoneyDetailsFragment) ComponentFinder.find(this)));
    }

    @Override
    public Context getContext() {
        // When detached, and the getContext fix is not disabled, this returns null
        // like a plain fragment.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponent();
        return componentContext;
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponent();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // If a wrapper already exists, its activity must be the one now attaching; otherwise the
        // check fails with the given message.
        Preconditions.checkArgument(
                wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context!"
                        + " Hilt Fragments should not be retained.");
        ensureComponent();
        inject();
    }
}
