package com.talrimex.telenormywallet;

import com.melrebex.app.main.MainActivity;

@ScopeMeta
@QualifierMeta
@DaggerCodegen
public final class ActivityScopedProvider implements ProviderFactory<GameActions> {
  public final ActivityModule module;

  public final InstanceProvider<MainActivity> activityProvider;

  public ActivityScopedProvider(ActivityModule module, InstanceProvider<MainActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public GameActions get() {
    // The activity is resolved from its provider on each call, not at construction.
    return proxyProvideGameActions(module, activityProvider.get());
  }

  public static ActivityScopedProvider create(ActivityModule module, InstanceProvider<MainActivity> activityProvider) {
    return new ActivityScopedProvider(module, activityProvider);
  }

  /** Calls {@link ActivityModule#provideGameActions(MainActivity)} and checks the result for null. */
  public static GameActions proxyProvideGameActions(ActivityModule instance, MainActivity activity) {
    return Preconditions2.checkNotNullFromProvides(instance.provideGameActions(activity));
  }
}
