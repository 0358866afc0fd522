/*
 * An interface whose only method must return a non-null ViewModelStore.
 */
package com.talrimex.telenormywallet;

import androidx.lifecycle.ViewModelStore;
import org.jetbrains.annotations.NotNull;


public interface ViewModelStoreOwner {
  @NotNull
  ViewModelStore getViewModelStore();
}
