/*
 * Builder for a view-model component: the saved-state handle and the lifecycle are set through
 * chained calls, and build then creates the component.
 */
package com.talrimex.telenormywallet;

import androidx.lifecycle.SavedStateHandle;

/**
 * Builds the component of one view model.
 */
public interface ViewModelComponentBuilder {
    ViewModelComponentBuilder setSavedStateHandle(SavedStateHandle handle);

    ViewModelComponentBuilder setViewModelLifecycle(ViewModelLifecycle viewModelLifecycle);

    ApplicationHiltComponents.ViewModelComponent build();
}
