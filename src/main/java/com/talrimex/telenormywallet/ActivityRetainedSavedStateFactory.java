/*
 * Supplies the SavedStateHandle bound in the activity-retained scope. get() pulls a
 * SavedStateHandleHolder from the injected provider and passes it to the static
 * provideSavedStateHandle, which delegates to SavedStateHandleModule and rejects a null result.
 */
package com.talrimex.telenormywallet;

import dagger.internal.Preconditions;
import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Provider;

import dagger.internal.ScopeMetadata;

import dagger.internal.QualifierMetadata;

import dagger.internal.DaggerGenerated;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityRetainedScoped")
@QualifierMetadata("dagger.hilt.android.lifecycle.ActivityRetainedSavedState")
@DaggerGenerated
public final class ActivityRetainedSavedStateFactory implements ValueHolder<SavedStateHandle> {
  public final Provider<SavedStateHandleHolder> savedStateHandleHolderProvider;

  public ActivityRetainedSavedStateFactory(
      Provider<SavedStateHandleHolder> savedStateHandleHolderProvider) {
    this.savedStateHandleHolderProvider = savedStateHandleHolderProvider;
  }

  @Override
  public SavedStateHandle get() {
    // The holder is resolved on each call rather than cached here, so any reuse depends on the
    // provider's own scoping.
    return provideSavedStateHandle(savedStateHandleHolderProvider.get());
  }

  public static ActivityRetainedSavedStateFactory create(
      Provider<SavedStateHandleHolder> savedStateHandleHolderProvider) {
    return new ActivityRetainedSavedStateFactory(savedStateHandleHolderProvider);
  }

  public static SavedStateHandle provideSavedStateHandle(
      SavedStateHandleHolder savedStateHandleHolder) {
    // checkNotNullFromProvides throws if the module returns null, so get() never hands out a null
    // handle.
    return Preconditions.checkNotNullFromProvides(SavedStateHandleModule.provideSavedStateHandle(savedStateHandleHolder));
  }
}
