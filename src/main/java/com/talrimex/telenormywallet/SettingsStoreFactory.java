/*
 * Static helper that takes the settings store from LocalServicesModule and fails through
 * Preconditions when the module returns null.
 */
package com.talrimex.telenormywallet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/**
 * Provides the app settings from LocalServicesModule.
 */
@DaggerGenerated
public final class SettingsStoreFactory {
  private SettingsStoreFactory() {
  }

  public static SettingsStore provideSettingsStore(LocalServicesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsStore());
  }
}
