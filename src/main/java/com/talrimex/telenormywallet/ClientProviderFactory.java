/*
 * Supplies a LoginService from a LocalServicesModule, either through the static provideClient or
 * through get on an instance made by create or the constructor. Each call asks the module anew,
 * and Preconditions.checkNotNull throws if the module returns null.
 */
package com.talrimex.telenormywallet;

import dagger.internal.Preconditions;

import dagger.internal.DaggerGenerated;

@ScopeInfo("javax.inject.Singleton")
@DaggerGenerated
@InjectionMarker
public final class ClientProviderFactory implements ValueHolder<LoginService> {

    public final LocalServicesModule module;

    public ClientProviderFactory(LocalServicesModule module) {
        this.module = module;
    }

    public static ClientProviderFactory create(LocalServicesModule module) {
        return new ClientProviderFactory(module);
    }

    public static LoginService provideClient(LocalServicesModule module) {
        return Preconditions.checkNotNull(module.provideLoginService());
    }

    @Override
    public LoginService get() {
        return provideClient(this.module);
    }
}
