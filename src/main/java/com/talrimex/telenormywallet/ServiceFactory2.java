/*
 * Dagger provider for the singleton EventDispatcher that a LocalServicesModule supplies. get
 * delegates to the static provideService, which calls the module and runs the result through
 * checkNotNull, so a null from the module is not handed on.
 */
package com.talrimex.telenormywallet;

import dagger.internal.Preconditions;

import dagger.internal.DaggerGenerated;

@ScopeInfo("javax.inject.Singleton")
@DaggerGenerated
@InjectionMarker
public final class ServiceFactory2 implements ValueHolder<EventDispatcher> {
    public final LocalServicesModule module;

    public ServiceFactory2(LocalServicesModule module) {
        this.module = module;
    }

    public static ServiceFactory2 create(LocalServicesModule module) {
        return new ServiceFactory2(module);
    }

    public static EventDispatcher provideService(LocalServicesModule module) {
        return Preconditions.checkNotNull(module.provideEventDispatcher());
    }

    @Override
    public EventDispatcher get() {
        return provideService(module);
    }
}
