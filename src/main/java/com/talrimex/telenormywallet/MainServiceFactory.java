package com.talrimex.telenormywallet;

import com.melrebex.app.main.MainActivity;

/**
 * Each get() makes a new service from the current activity; nothing is cached.
 */
@ScopeInfo
@GeneratedMarker
@InjectionMarker
public final class MainServiceFactory implements ValueHolder<MainService> {
  public final MainServiceModule module;

  public final ProviderHolder<MainActivity> activityProvider;

  public MainServiceFactory(MainServiceModule module,
      ProviderHolder<MainActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public MainService get() {
    return provideService(module, activityProvider.get());
  }

  public static MainServiceFactory create(MainServiceModule module,
      ProviderHolder<MainActivity> activityProvider) {
    return new MainServiceFactory(module, activityProvider);
  }

  /**
   * Fails fast when the module returns null, because the result type is taken as non-null.
   */
  public static MainService provideService(MainServiceModule instance, MainActivity activity) {
    return Preconditions2.checkNotNull(instance.createService(activity));
  }
}
