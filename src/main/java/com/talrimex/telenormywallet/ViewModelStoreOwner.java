package com.talrimex.telenormywallet;

import androidx.lifecycle.ViewModelStore;


public interface ViewModelStoreOwner {
  /**
   * Per the annotation, implementations never return null.
   */
  @NotNull
  ViewModelStore getViewModelStore();
}
