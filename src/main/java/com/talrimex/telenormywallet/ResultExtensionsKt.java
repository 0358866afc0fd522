package com.talrimex.telenormywallet;

import android.content.Intent;

public final class ResultExtensionsKt {
  /**
   * Static accessors over ActivityResultData; getResultIntent returns its getData() value.
   */
  public static final int getResultCode(@NotNullMarker ActivityResultData $this$resultCode) {
    return $this$resultCode.getResultCode();
  }

  @Exported
  public static final Intent getResultIntent(@NotNullMarker ActivityResultData $this$resultIntent) {
    return $this$resultIntent.getData();
  }
}
