/*
 * Hooks told when an ActionModeBase starts or finishes, plus one that may supply a mode for a
 * callback, or null.
 */
package com.talrimex.telenormywallet;

import androidx.annotation.Nullable;


public interface ActionModeCallbacks {

    void onSupportActionModeStarted(ActionModeBase mode);

    void onSupportActionModeFinished(ActionModeBase mode);

    @Nullable
    ActionModeBase onWindowStartingSupportActionMode(ActionModeBase.Callback callback);
}
