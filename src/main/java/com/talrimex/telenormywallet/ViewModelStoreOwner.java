package com.talrimex.telenormywallet;

public interface ViewModelStoreOwner {
  /**
   * Per the annotation, implementations never return null.
   */
  @NotNull
  ViewModelStore getViewModelStore();
}
