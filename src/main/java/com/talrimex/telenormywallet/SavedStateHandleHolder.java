/*
 * Creates a SavedStateHandle from CreationExtras on the first main-thread call to
 * getSavedStateHandle, caches it, and drops the extras afterwards. Construction with null extras
 * marks the holder as unable to supply a handle for its whole life. setExtras replaces the extras
 * only until a handle exists, and clearExtras discards them; once both are null, isReleased is
 * true and a first access fails.
 */
package com.talrimex.telenormywallet;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.MutableCreationExtras;
import androidx.core.util.Preconditions;
import androidx.annotation.Nullable;

/**
 * Owns SavedStateHandle in a {@link CreationExtras} container.
 */
public final class SavedStateHandleHolder {
    // Either extras or savedStateHandle must be null;
    public SavedStateHandle savedStateHandle;

    public final boolean hasNoExtras;
    public CreationExtras extras;

    public SavedStateHandleHolder(@Nullable CreationExtras extras) {
        this.hasNoExtras = extras == null;
        this.extras = extras;
    }

    public void clearExtras() {
        this.extras = null;
    }

    public SavedStateHandle getSavedStateHandle() {
        Threads.assertMainThread();
        // Throws IllegalStateException when the holder was built with null extras.
        Preconditions.checkState(!hasNoExtras,
                "Activity that does not extend ComponentActivity cannot use SavedStateHandle");
        if (savedStateHandle != null) {
            return savedStateHandle;
        }
        // Fails when the extras were cleared before any handle was created.
        Preconditions.checkNotNull(extras, "The first access to SavedStateHandle should happen between "
                + "super.onCreate() and super.onDestroy()");
        MutableCreationExtras newExtras = new MutableCreationExtras(extras);
        // The empty Bundle under DEFAULT_ARGS_KEY makes the handle start with no default
        // arguments.
        newExtras.set(SavedStateHandleSupport.DEFAULT_ARGS_KEY, Bundle.EMPTY);
        this.extras = newExtras;
        SavedStateHandle savedStateHandle = SavedStateHandleSupport.createSavedStateHandle(newExtras);
        this.savedStateHandle = savedStateHandle;
        this.extras = null;
        return savedStateHandle;
    }

    public boolean isReleased() {
        return savedStateHandle == null && extras == null;
    }

    public void setExtras(CreationExtras extras) {
        // After a handle exists, new extras are ignored so the cached handle stays the only
        // source.
        if (savedStateHandle != null) {
            return;
        }
        this.extras = extras;
    }
}
