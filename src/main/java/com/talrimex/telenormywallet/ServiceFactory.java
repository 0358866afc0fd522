/*
 * Dagger factory for LocalService: get() calls provide, which asks
 * LocalServicesModule.provideLocalService() and throws through checkNotNull if the module returns
 * null.
 */
package com.talrimex.telenormywallet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@GeneratedCode
@QualifierInfo
@ScopeInfo("javax.inject.Singleton")
public final class ServiceFactory implements Factory<LocalService> {
    public final LocalServicesModule component;

    public ServiceFactory(LocalServicesModule dps) {
        this.component = dps;
    }

    public static ServiceFactory create(LocalServicesModule dps) {
        return new ServiceFactory(dps);
    }

    public static LocalService provide(LocalServicesModule dps) {
        return Preconditions.checkNotNull(dps.provideLocalService());
    }

    @Override
    public LocalService get() {
        return provide(component);
    }
}
