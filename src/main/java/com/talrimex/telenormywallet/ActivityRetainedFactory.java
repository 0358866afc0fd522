/*
 * Exposes the ActivityRetainedService held by the ComponentRegistry singleton as a provider. The
 * factory holds no state, so create() returns one shared instance kept in a nested holder class.
 * Each get() reads the registry again.
 */
package com.talrimex.telenormywallet;

import dagger.internal.Preconditions;

import dagger.internal.ScopeMetadata;

import dagger.internal.QualifierMetadata;

import dagger.internal.DaggerGenerated;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityRetainedScoped")
@QualifierMetadata
@DaggerGenerated
public final class ActivityRetainedFactory implements ValueHolder<ActivityRetainedService> {
  @Override
  public ActivityRetainedService get() {
    return provideInstance();
  }

  public static ActivityRetainedFactory create() {
    return InstanceHolder.instance();
  }

  public static ActivityRetainedService provideInstance() {
    // Throws a NullPointerException if the registry returns null.
    return Preconditions.checkNotNull(ComponentRegistry.INSTANCE.activityRetainedService());
  }

  public static final class InstanceHolder {
    public static final ActivityRetainedFactory INSTANCE = new ActivityRetainedFactory();

    public static ActivityRetainedFactory instance() {
      return INSTANCE;
    }
  }
}
