package com.talrimex.telenormywallet;

import com.melrebex.app.main.MainActivity;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActivityServiceFactory implements ValueHolder<NavigableActivity> {
  public final ActivityModule module;

  public final ProviderHolder<MainActivity> activityProvider;

  public ActivityServiceFactory(ActivityModule module,
      ProviderHolder<MainActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public NavigableActivity get() {
    // Each call fetches the activity from its provider and asks the module again, so nothing is
    // cached here.
    return provideService(module, activityProvider.get());
  }

  public static ActivityServiceFactory create(ActivityModule module,
      ProviderHolder<MainActivity> activityProvider) {
    return new ActivityServiceFactory(module, activityProvider);
  }

  public static NavigableActivity provideService(ActivityModule instance, MainActivity activity) {
    // The module's result goes through Preconditions2.checkNotNull before being handed out.
    return Preconditions2.checkNotNull(instance.provideActivity(activity));
  }
}
