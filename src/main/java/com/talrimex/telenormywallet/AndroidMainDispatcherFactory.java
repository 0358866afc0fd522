package com.talrimex.telenormywallet;

import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import kotlinx.coroutines.android.HandlerContext;

public final class AndroidMainDispatcherFactory implements MainDispatcherSource {
  @NotNullMarker
  @Override
  public String getDescription() {
    return "For tests Dispatchers.setMain from kotlinx-coroutines-test module can be used";
  }

  @NotNullMarker
  @Override
  public DispatcherWithName createDispatcher(@NotNullMarker List<? extends MainDispatcherSource> mainDispatcherFactoryList)
      throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
    Looper mainLooper = Looper.getMainLooper();
    // Without a main looper no dispatcher can be built. The description points tests to
    // Dispatchers.setMain instead.
    if (mainLooper == null) {
      throw new IllegalStateException("The main looper is not available");
    }
    return new HandlerContext(HandlerUtils.createHandler(mainLooper, true), null, 2, null);
  }

  @Override
  public int getLoadPriority() {
    // 1073741823 is Integer.MAX_VALUE / 2, that is 2^30 - 1.
    return 1073741823;
  }
}
