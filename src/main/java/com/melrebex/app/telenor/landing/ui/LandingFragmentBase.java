/*
 * Gives the landing fragment its dependency injection setup. The context is wrapped in a component
 * context wrapper, the layout inflater is cloned with such a wrapper, and LandingFragment is
 * injected on attach. Both onAttach overloads call initComponentContext and then inject, and the
 * injected flag keeps injection to a single run.
 */
package com.melrebex.app.telenor.landing.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.talrimex.telenormywallet.LandingFragmentInjector;
import com.talrimex.telenormywallet.ApplicationComponentManager;
import com.talrimex.telenormywallet.ComponentFinder;
import androidx.annotation.CallSuper;
import dagger.hilt.internal.Preconditions;
import androidx.annotation.MainThread;
import com.talrimex.telenormywallet.AppBaseFragment;
import com.talrimex.telenormywallet.ContextUtil;

public abstract class LandingFragmentBase extends AppBaseFragment {
  /**
   * Created lazily on the first use in initComponentContext and reused from then on.
   */
  public ContextWrapper contextWrapper;

  /**
   * Read once, together with the wrapper, and consulted by getContext while the fragment is
   * detached.
   */
  public boolean disableGetContextFix;

  /**
   * Set before injecting, so the second onAttach overload does not inject again.
   */
  public boolean injected = false;

  private void initComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = ContextUtil.isGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Injects the fragment's dependencies once.
   */
  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((LandingFragmentInjector) ((ApplicationComponentManager) ComponentFinder.cast(this)).generatedComponent())
          .injectLandingFragment((LandingFragment) ComponentFinder.cast(this));
    }
  }

  @Override
  public Context getContext() {
    // When the fragment is detached and the getContext fix is not disabled, this returns null instead of a
    // wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      // Returns before initComponentContext, so no wrapper is built around a null base context.
      return null;
    }
    initComponentContext();
    return contextWrapper;
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by the fragment receive the component wrapper as their context.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A reattach must target the same activity the existing wrapper was built for; otherwise
    // checkState throws with this message.
    Preconditions.checkState(
        wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initComponentContext();
    inject();
  }
}
