package com.talrimex.telenormywallet;

import dagger.BindsInstance;

    @DefineComponent.Builder
    public interface ComponentBuilder {
        /**
         * The instance passed here is bound into the graph and supplied to ActivityRetainedComponent's
         * dependencies.
         */
        ComponentBuilder withModule(@BindsInstance SavedStateHandleHolder stateHandleHolder);
        ApplicationHiltComponents.ActivityRetainedComponent build();
    }
