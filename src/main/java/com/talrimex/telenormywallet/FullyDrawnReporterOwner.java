/*
 * Implemented by objects that hand out a FullyDrawnReporter, declared as never null.
 */
package com.talrimex.telenormywallet;

import androidx.activity.FullyDrawnReporter;
import org.jetbrains.annotations.NotNull;

/**
 * Provides a {@link FullyDrawnReporter}.
 */
public interface FullyDrawnReporterOwner {

  @NotNull
  FullyDrawnReporter getFullyDrawnReporter();
}
