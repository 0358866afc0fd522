/*
 * Dagger-generated provider that takes an Activity from activityProvider and returns it as a
 * FragmentActivity through ActivityModule.provideActivity. Each get asks the provider again, and
 * the scope metadata records dagger.Reusable.
 */
package com.talrimex.telenormywallet;

import javax.inject.Provider;
import dagger.internal.Preconditions;

import dagger.internal.ScopeMetadata;

import dagger.internal.QualifierMetadata;

import dagger.internal.DaggerGenerated;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
public final class FragmentActivityFactory implements ValueHolder<FragmentActivity> {
  public final Provider<Activity> activityProvider;

  public FragmentActivityFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentActivity get() {
    return provideFragmentActivity(activityProvider.get());
  }

  public static FragmentActivityFactory create(Provider<Activity> activityProvider) {
    return new FragmentActivityFactory(activityProvider);
  }

  /**
   * checkNotNullFromProvides throws if provideActivity returns null.
   */
  public static FragmentActivity provideFragmentActivity(Activity activity) {
    return Preconditions.checkNotNullFromProvides(ActivityModule.provideActivity(activity));
  }
}
