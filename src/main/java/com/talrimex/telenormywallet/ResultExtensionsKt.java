/*
 * Static helpers that take an ActivityResult as their first parameter and return its result code
 * or its Intent, which is null when the result carried none.
 */
package com.talrimex.telenormywallet;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.annotation.Nullable;

public final class ResultExtensionsKt {
  /**
   * Static accessors over ActivityResult; getResultIntent returns its getData() value.
   */
  public static final int getResultCode(@NotNullMarker ActivityResult $this$resultCode) {
    return $this$resultCode.getResultCode();
  }

  @Nullable
  public static final Intent getResultIntent(@NotNullMarker ActivityResult $this$resultIntent) {
    return $this$resultIntent.getData();
  }
}
