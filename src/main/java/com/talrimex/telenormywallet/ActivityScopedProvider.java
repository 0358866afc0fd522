/*
 * Dagger-style factory that produces GameActions by asking ActivityModule.provideGameActions for
 * one, passing the MainActivity taken from the injected provider. The constructor and create only
 * store the two arguments. No instance is cached, so each get call asks both the provider and the
 * module again.
 */
package com.talrimex.telenormywallet;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import com.melrebex.app.main.MainActivity;

@ScopeMeta
@QualifierMeta
@DaggerCodegen
public final class ActivityScopedProvider implements ValueHolder<GameActions> {
  public final ActivityModule module;

  public final Provider<MainActivity> activityProvider;

  public ActivityScopedProvider(ActivityModule module, Provider<MainActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public GameActions get() {
    return proxyProvideGameActions(module, activityProvider.get());
  }

  public static ActivityScopedProvider create(ActivityModule module, Provider<MainActivity> activityProvider) {
    return new ActivityScopedProvider(module, activityProvider);
  }

  /** Calls {@link ActivityModule#provideGameActions(MainActivity)} and checks the result for null. */
  public static GameActions proxyProvideGameActions(ActivityModule instance, MainActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideGameActions(activity));
  }
}
