/*
 * Dagger-generated provider that returns the Application held by an ApplicationContextModule, with
 * get delegating to the static provideApplication.
 */
package com.talrimex.telenormywallet;

import dagger.internal.Preconditions;

import dagger.internal.ScopeMetadata;

import dagger.internal.QualifierMetadata;

import dagger.internal.DaggerGenerated;

import android.app.Application;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApplicationFactory implements ValueHolder<Application> {
  public final ApplicationContextModule module;

  public ApplicationFactory(ApplicationContextModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideApplication(module);
  }

  public static ApplicationFactory create(ApplicationContextModule module) {
    return new ApplicationFactory(module);
  }

  /**
   * checkNotNullFromProvides throws if the module returns null, so callers never receive a null
   * Application.
   */
  public static Application provideApplication(ApplicationContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.application());
  }
}
