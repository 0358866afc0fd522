/*
 * Supplies kotlinx.coroutines with a main-thread dispatcher backed by the Android main Looper.
 */
package com.talrimex.telenormywallet;

import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import kotlinx.coroutines.android.HandlerContext;

public final class AndroidMainDispatcherFactory implements kotlinx.coroutines.internal.MainDispatcherFactory {
  @NotNullMarker
  @Override
  public String hintOnError() {
    // Text the coroutines library shows when creating the main dispatcher fails.
    return "For tests Dispatchers.setMain from kotlinx-coroutines-test module can be used";
  }

  @NotNullMarker
  @Override
  public kotlinx.coroutines.MainCoroutineDispatcher createDispatcher(@NotNullMarker List<? extends kotlinx.coroutines.internal.MainDispatcherFactory> mainDispatcherFactoryList) {
    Looper mainLooper = Looper.getMainLooper();
    if (mainLooper == null) {
      // Fails at once when no main Looper exists, rather than building a dispatcher that could
      // never run its tasks.
      throw new IllegalStateException("The main looper is not available");
    }
    // The factory list is not consulted. The true argument asks for an asynchronous Handler, and
    // the null name leaves the dispatcher unnamed.
    return new HandlerContext(kotlinx.coroutines.android.HandlerDispatcherKt.asHandler(mainLooper, true), null);
  }

  @Override
  public int getLoadPriority() {
    // Compared with other factories' priorities when the library picks which one to use.
    return 1073741823;
  }
}
