/*
 * Supplies a NavigableActivity by taking the current MainActivity from its provider on each get
 * and passing it to the module's provideActivity, rejecting a null result. The static create and
 * provideService let callers build the factory or run that step directly without an instance.
 */
package com.talrimex.telenormywallet;

import javax.inject.Provider;
import dagger.internal.Preconditions;

import dagger.internal.ScopeMetadata;

import dagger.internal.QualifierMetadata;

import dagger.internal.DaggerGenerated;

import com.melrebex.app.main.MainActivity;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActivityServiceFactory implements ValueHolder<NavigableActivity> {
  public final ActivityModule module;

  public final Provider<MainActivity> activityProvider;

  public ActivityServiceFactory(ActivityModule module,
      Provider<MainActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public NavigableActivity get() {
    // A fresh MainActivity is fetched from the provider on each call, so nothing is cached here.
    return provideService(module, activityProvider.get());
  }

  public static ActivityServiceFactory create(ActivityModule module,
      Provider<MainActivity> activityProvider) {
    return new ActivityServiceFactory(module, activityProvider);
  }

  public static NavigableActivity provideService(ActivityModule instance, MainActivity activity) {
    // The module's result goes through Preconditions.checkNotNull before being handed out.
    return Preconditions.checkNotNull(instance.provideActivity(activity));
  }
}
