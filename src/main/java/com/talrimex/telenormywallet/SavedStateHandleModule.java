package com.talrimex.telenormywallet;

import androidx.lifecycle.SavedStateHandle;

/**
 * Module of the retained activity component that provides the activity's SavedStateHandle from
 * its holder.
 */
@ModuleComponent
public final class SavedStateHandleModule {
    private SavedStateHandleModule() {
    }

    /**
     * Reads the handle from the holder on each call; the module keeps no state.
     */
    public static SavedStateHandle provideSavedStateHandle(SavedStateHandleHolder savedStateHandleHolder) {
        return savedStateHandleHolder.getSavedStateHandle();
    }
}
