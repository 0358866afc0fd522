/*
 * Static Dagger provider that asks AppModule.provideSettings for the BiometricHelper of a context.
 */
package com.talrimex.telenormywallet;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class BiometricHelperFactory {
  private BiometricHelperFactory() {
  }

  public static BiometricHelper provideBiometricHelper(AppModule instance, Context context) {
    // A null from the module throws here rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideSettings(context));
  }
}
