/*
 * Carries a multi-window mode change: the new mode flag and, when built with the two-argument
 * constructor, the new Configuration. getNewConfiguration throws IllegalStateException when no
 * Configuration was supplied, so callers must know which constructor made the instance.
 */
package com.talrimex.telenormywallet;

import kotlin.jvm.internal.Intrinsics;
import android.content.res.Configuration;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import org.jetbrains.annotations.NotNull;

public final class MultiWindowModeChangedInfo {
   public final boolean isInMultiWindowMode;
   @Nullable
   @RequiresApi(26)
   public Configuration newConfiguration;

   public final boolean isInMultiWindowMode() {
      return this.isInMultiWindowMode;
   }

   @RequiresApi(26)
   @NotNull
   public final Configuration getNewConfiguration() {
      Configuration configuration = this.newConfiguration;
      if(configuration != null) {
         return configuration;
      } else {
         throw new IllegalStateException("MultiWindowModeChangedInfo must be constructed with the constructor that takes a Configuration to access the newConfig. Are you running on an API 26 or higher device that makes this information available?".toString());
      }
   }

   @RequiresApi(26)
   public MultiWindowModeChangedInfo(boolean isInMultiWindowMode, @NotNull Configuration newConfig) {
      // Chains to the one-argument constructor first so the final flag is assigned; the
      // configuration is then null-checked before it is stored.
      this(isInMultiWindowMode);
      Intrinsics.checkNotNullParameter(newConfig, "newConfig");
      this.newConfiguration = newConfig;
   }

   public MultiWindowModeChangedInfo(boolean isInMultiWindowMode) {
      this.isInMultiWindowMode = isInMultiWindowMode;
   }
}
