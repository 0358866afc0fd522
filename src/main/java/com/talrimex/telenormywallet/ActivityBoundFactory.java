package com.talrimex.telenormywallet;

import com.melrebex.app.main.MainActivity;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActivityBoundFactory implements ProviderOf<MoneySendNavigator> {
  public final ActivityModule module;

  public final ProviderHolder<MainActivity> activityProvider;

  public ActivityBoundFactory(ActivityModule module, ProviderHolder<MainActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public MoneySendNavigator get() {
    return provideForActivity(module, activityProvider.get());
  }

  public static ActivityBoundFactory create(ActivityModule module,
      ProviderHolder<MainActivity> activityProvider) {
    return new ActivityBoundFactory(module, activityProvider);
  }

  public static MoneySendNavigator provideForActivity(ActivityModule instance,
      MainActivity activity) {
    return Preconditions2.checkNotNull(instance.provideMoneySendNavigator(activity));
  }
}
