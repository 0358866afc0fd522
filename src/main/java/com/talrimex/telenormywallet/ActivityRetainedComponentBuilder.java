package com.talrimex.telenormywallet;


/**
 * Builds the retained component of one activity.
 */
public interface ActivityRetainedComponentBuilder {
    /**
     * Returns the builder for chaining before build().
     */
    ActivityRetainedComponentBuilder setSavedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder);

    ApplicationHiltComponents.ActivityRetainedComponent build();
}
