package com.talrimex.telenormywallet;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

/**
 * Each get() asks activityProvider for the current Activity and passes it through
 * ActivityModule.provideActivity.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
public final class FragmentActivityFactory implements ValueHolder<FragmentActivity> {
  public final ProviderHolder<Activity> activityProvider;

  public FragmentActivityFactory(ProviderHolder<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentActivity get() {
    return provideFragmentActivity(activityProvider.get());
  }

  public static FragmentActivityFactory create(ProviderHolder<Activity> activityProvider) {
    return new FragmentActivityFactory(activityProvider);
  }

  public static FragmentActivity provideFragmentActivity(Activity activity) {
    // The module result goes through checkNotNullFromProvides before it is returned.
    return Preconditions2.checkNotNullFromProvides(ActivityModule.provideActivity(activity));
  }
}
