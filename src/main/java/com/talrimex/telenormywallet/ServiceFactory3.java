/*
 * Dagger factory that supplies a LottoHistoryStore from LocalServicesModule.
 */
package com.talrimex.telenormywallet;

import dagger.internal.Preconditions;

import dagger.internal.ScopeMetadata;

import dagger.internal.QualifierMetadata;

import dagger.internal.DaggerGenerated;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ServiceFactory3 implements ValueHolder<LottoHistoryStore> {
    public final LocalServicesModule module;

    public ServiceFactory3(LocalServicesModule module) {
        this.module = module;
    }

    public static ServiceFactory3 create(LocalServicesModule module) {
        return new ServiceFactory3(module);
    }

    /**
     * checkNotNullFromProvides throws NullPointerException if the module's provider method returns
     * null.
     */
    public static LottoHistoryStore provideService(LocalServicesModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideLottoHistoryStore());
    }

    /**
     * Calls the module on every get(); this factory keeps no cached instance despite the Singleton
     * scope metadata.
     */
    @Override
    public LottoHistoryStore get() {
        return provideService(this.module);
    }
}
