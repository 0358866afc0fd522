package com.talrimex.telenormywallet;

import dagger.internal.ScopeMetadata;

import dagger.internal.QualifierMetadata;

import android.content.Context;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata("dagger.hilt.android.qualifiers.ActivityContext")
@InjectionMarker
public final class ActivityModelFactory implements ValueHolder<ActivityModel> {
    public final ActivityModelModule module;
    public final ProviderHolder<Context> context;

    public ActivityModelFactory(ActivityModelModule module, ProviderHolder<Context> contextProvider) {
        this.module = module;
        this.context = contextProvider;
    }

    public static ActivityModelFactory create(ActivityModelModule module, ProviderHolder<Context> contextProvider) {
        return new ActivityModelFactory(module, contextProvider);
    }

    /**
     * A static form for callers that already hold the module and context.
     */
    public static ActivityModel provideModel(ActivityModelModule module, Context context) {
        return Preconditions2.checkNotNullFromProvides(module.provideActivityModel(context));
    }

    @Override
    public ActivityModel get() {
        return provideModel(this.module, this.context.get());
    }
}
