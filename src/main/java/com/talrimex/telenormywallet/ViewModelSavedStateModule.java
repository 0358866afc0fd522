/*
 * Carries Hilt aggregation metadata that installs the saved-state handle module into
 * ActivityRetainedComponent.
 */
package com.talrimex.telenormywallet;

@AggregatedDeps(
        components = { "dagger.hilt.android.components.ActivityRetainedComponent" },
        modules = { "dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule" }
)
public class ViewModelSavedStateModule {
}
