/*
 * Prepares TicketBuyMPinFragment for injection: the first attach builds a component context
 * wrapper around the host and then injects the instance through TicketBuyMPinInjector. Either
 * onAttach overload runs super, then ensureComponentContext, then inject. hiltContext and injected
 * ensure each of the last two steps happens once per instance. getContext returns the wrapper, or
 * null with no host and disableGetContextFix false, and onGetLayoutInflater clones the inflater
 * with a fresh wrapper.
 */
package com.melrebex.app.etickets.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.melrebex.app.etickets.BaseTicketsFragment;
import com.talrimex.telenormywallet.ApplicationComponentManager;
import androidx.annotation.CallSuper;
import com.talrimex.telenormywallet.ComponentFinder;
import com.talrimex.telenormywallet.ContextUtil;
import androidx.annotation.MainThread;
import dagger.hilt.internal.Preconditions;
import com.talrimex.telenormywallet.TicketBuyMPinInjector;

/** Hilt base fragment that injects {@link TicketBuyMPinFragment} once it is attached. */
public abstract class HiltTicketBuyMPinFragment extends BaseTicketsFragment {
  /**
   * Created lazily from the host context and not replaced by later attaches.
   */
  public ContextWrapper hiltContext;
  /**
   * Decides what getContext returns while detached; written once, together with hiltContext.
   */
  public boolean disableGetContextFix;
  public boolean injected = false;

  /**
   * Method to inject this fragment
   */
  @Override
  public void inject() {
    // If the injector throws, the flag is already true and injection is not attempted again.
    if (!injected) {
      injected = true;
      ((TicketBuyMPinInjector) ((ApplicationComponentManager)ComponentFinder.cast(this))
                                                .generatedComponent())
                                                .injectTicketBuyMPinFragment((TicketBuyMPinFragment)ComponentFinder.cast(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null when detached, unless the getContext fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      // Example: code running after detach with the flag false gets null here.
      return null;
    }
    ensureComponentContext();
    // Reached only with a host present, or with the flag true and the wrapper already cached.
    return hiltContext;
  }

  private void ensureComponentContext() {
    // Keeps the wrapper and flag from being recomputed against a newer host.
    if (hiltContext == null) {
      hiltContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = ContextUtil.isGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);

    ensureComponentContext();
    // Repeated calls return at once because of the injected flag.
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater rather than hiltContext, building a new wrapper per call.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @MainThread
  @CallSuper
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper hiltContext = this.hiltContext;
    // Passes when no wrapper exists or when its activity is the same object as activity; otherwise
    // throws IllegalStateException with the message below.
    Preconditions.checkState(hiltContext == null
        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(hiltContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }

}
