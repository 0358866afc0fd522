/*
 * Supplies the ErrorHandler statically by calling the module's provideErrorHandler. Dagger's
 * precondition makes a null return fail at once instead of being injected.
 */
package com.talrimex.telenormywallet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/**
 * Provides the app's error handler from LocalServicesModule.
 */
@DaggerGenerated
public final class ErrorHandlerFactory {
  private ErrorHandlerFactory() {
  }

  public static ErrorHandler provideErrorHandler(LocalServicesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideErrorHandler());
  }
}
