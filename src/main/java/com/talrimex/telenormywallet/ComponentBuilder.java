package com.talrimex.telenormywallet;

    @ComponentSpec.Builder
    public interface ComponentBuilder {
        /**
         * The instance passed here is bound into the graph and supplied to SubComponent's
         * dependencies.
         */
        ComponentBuilder withModule(@BoundInstance StateHandleHolder stateHandleHolder);
        SubComponent build();
    }
