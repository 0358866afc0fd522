/*
 * asSuspendFunction returns the given block unchanged, only cast to a Function1 that takes a
 * Continuation, so no wrapper object is created.
 */
package com.talrimex.telenormywallet;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class SuspendLambdasKt {
   @InlineOnly
   @SinceVersion(
      version = "1.2"
   )
   public static final <R> Function1<Continuation<? super R>, Object> asSuspendFunction(Function1<? super Continuation<? super R>, ? extends Object> block) {
      return (Function1)block;
   }
}
