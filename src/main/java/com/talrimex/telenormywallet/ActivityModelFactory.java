/*
 * Supplies a LandingModel for dependency injection by passing the Context from the injected
 * provider to RepositoryModule.provideActivityModel. The static create and provideModel methods
 * let generated code build the factory or get a model without an instance. get looks up the
 * Context again on each call.
 */
package com.talrimex.telenormywallet;

import dagger.internal.ScopeMetadata;

import dagger.internal.QualifierMetadata;

import android.content.Context;

import javax.inject.Provider;
import dagger.internal.Preconditions;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata("dagger.hilt.android.qualifiers.ActivityContext")
@InjectionMarker
public final class ActivityModelFactory implements ValueHolder<LandingModel> {
    public final RepositoryModule module;
    public final Provider<Context> context;

    public ActivityModelFactory(RepositoryModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.context = contextProvider;
    }

    public static ActivityModelFactory create(RepositoryModule module, Provider<Context> contextProvider) {
        return new ActivityModelFactory(module, contextProvider);
    }

    public static LandingModel provideModel(RepositoryModule module, Context context) {
        // checkNotNullFromProvides throws if the module returns null, so get never yields null.
        return Preconditions.checkNotNullFromProvides(module.provideActivityModel(context));
    }

    @Override
    public LandingModel get() {
        return provideModel(this.module, this.context.get());
    }
}
