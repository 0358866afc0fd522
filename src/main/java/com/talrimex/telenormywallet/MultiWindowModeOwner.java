/*
 * Declares adding and removing listeners that receive MultiWindowModeChangedInfo when multi-window
 * mode changes.
 */
package com.talrimex.telenormywallet;

import androidx.core.util.Consumer;
import org.jetbrains.annotations.NotNull;


public interface MultiWindowModeOwner
{
    void addOnMultiWindowModeChangedListener (@NotNull Consumer<MultiWindowModeChangedInfo> listener);

    void removeOnMultiWindowModeChangedListener (@NotNull Consumer<MultiWindowModeChangedInfo> listener);
}
