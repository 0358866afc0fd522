/*
 * Gives the fragment a Hilt component context and injects its dependencies when it is attached.
 * The wrapper in componentContext is created lazily and then reused by getContext, while
 * onGetLayoutInflater wraps each inflater separately. Both onAttach overloads call the superclass
 * first, then build the wrapper, then call injectOnce, so injection happens once however many
 * attach calls arrive.
 */
package com.melrebex.app.transaction.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import com.talrimex.telenormywallet.ComponentFinder;
import com.talrimex.telenormywallet.ApplicationComponentManager;
import com.talrimex.telenormywallet.ContextUtil;
import com.talrimex.telenormywallet.IMProcessDetailFragmentComponent;
import androidx.annotation.MainThread;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class IMProcessDetailFragmentBase extends BaseTransaction2BiometricFragment {
  /**
   * Built once on first need and kept afterwards; null means no wrapper exists yet.
   */
  public ContextWrapper componentContext;
  public boolean disableGetContextFix;

  /**
   * Reads the base context and the disableGetContextFix flag together, only on the first call, so
   * later calls keep both the first wrapper and the first flag value.
   */
  public final void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = ContextUtil.isGetContextFixDisabled(super.getContext());
    }
  }

  public boolean injected = false;

  // Injects the fragment's dependencies only on the first call.
  @Override
  public void injectOnce() {
    if (!injected) {
      injected = true;
      ((IMProcessDetailFragmentComponent) (((ApplicationComponentManager) (ComponentFinder.cast(this))).generatedComponent())).injectIMProcessDetailFragment((IMProcessDetailFragment) (ComponentFinder.cast(this)));
    }
  }

  @Override
  public Context getContext() {
    // Before attach, and unless the getContext fix is disabled, callers get null rather than a wrapper
    // around a missing context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater lazyInflater = super.onGetLayoutInflater(savedInstanceState);
    // Register the created fragment as the owner of the inflater:
    return lazyInflater.cloneInContext(FragmentComponentManager.createContextWrapper(lazyInflater, this));
  }

  /**
   * The wrapper is captured before ensureComponentContext so that a second attach can be compared:
   * if an earlier wrapper belongs to another activity, the state check fails instead of reusing
   * it.
   */
  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper currentContext = componentContext;
    Preconditions.checkState(
        currentContext == null || FragmentComponentManager.findActivity(currentContext) == activity,
    "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectOnce();
  }

}
