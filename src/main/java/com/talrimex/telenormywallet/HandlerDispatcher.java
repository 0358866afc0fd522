/*
 * A deprecated final subclass that hands an Android Handler to HandlerDispatcherBase. fromHandler
 * rejects a null handler with NullPointerException.
 */
package com.talrimex.telenormywallet;

import android.os.Handler;

@Deprecated
public final class HandlerDispatcher extends HandlerDispatcherBase {

  public HandlerDispatcher(Handler handler) {
    super(handler);
  }

  @Deprecated
  public static HandlerDispatcher fromHandler(Handler handler) {
    if (handler == null) throw new NullPointerException("handler == null");
    return new HandlerDispatcher(handler);
  }
}
