/*
 * Supplies a MoneySendNavigator tied to the current MainActivity. Each get() call pulls the
 * activity from the injected provider and hands it to the module's provideMoneySendNavigator. The
 * module therefore decides whether each call returns a new navigator or a shared one.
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
public final class ActivityBoundFactory implements ValueHolder<MoneySendNavigator> {
  public final ActivityModule module;

  public final Provider<MainActivity> activityProvider;

  public ActivityBoundFactory(ActivityModule module, Provider<MainActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public MoneySendNavigator get() {
    return provideForActivity(module, activityProvider.get());
  }

  /**
   * Static entry point used in place of the constructor; it stores the module and provider without
   * resolving either.
   */
  public static ActivityBoundFactory create(ActivityModule module,
      Provider<MainActivity> activityProvider) {
    return new ActivityBoundFactory(module, activityProvider);
  }

  public static MoneySendNavigator provideForActivity(ActivityModule instance,
      MainActivity activity) {
    // checkNotNull throws a NullPointerException when the module returns null, so get() never
    // hands out null.
    return Preconditions.checkNotNull(instance.provideMoneySendNavigator(activity));
  }
}
