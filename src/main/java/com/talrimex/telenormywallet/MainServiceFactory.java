/*
 * Builds a MainService on each get by asking the activity provider for a MainActivity and passing
 * it to the module's createService. The static create and provideService let callers build the
 * factory or the service without holding an instance.
 */
package com.talrimex.telenormywallet;

import com.melrebex.app.main.MainActivity;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@ScopeInfo
@DaggerGenerated
@InjectionMarker
public final class MainServiceFactory implements ValueHolder<MainService> {
  public final MainServiceModule module;

  public final Provider<MainActivity> activityProvider;

  public MainServiceFactory(MainServiceModule module,
      Provider<MainActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public MainService get() {
    return provideService(module, activityProvider.get());
  }

  public static MainServiceFactory create(MainServiceModule module,
      Provider<MainActivity> activityProvider) {
    return new MainServiceFactory(module, activityProvider);
  }

  public static MainService provideService(MainServiceModule instance, MainActivity activity) {
    // Preconditions.checkNotNull throws NullPointerException when createService returns null, so
    // get never returns null.
    return Preconditions.checkNotNull(instance.createService(activity));
  }
}
