/*
 * Declares a single no-argument cancel method with no result.
 */
package com.talrimex.telenormywallet;

public interface Cancellable2
{
  void cancel();

}
