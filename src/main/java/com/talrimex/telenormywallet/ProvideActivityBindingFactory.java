/*
 * Dagger-style factory that builds an ActivityBinding. It fetches the MainActivity from its
 * provider and passes it to ActivityModule.provideActivityBinding. Every get call repeats this, so
 * nothing is cached here.
 */
package com.talrimex.telenormywallet;

import javax.inject.Provider;
import dagger.internal.Preconditions;

import dagger.internal.ScopeMetadata;

import dagger.internal.QualifierMetadata;

import dagger.internal.DaggerGenerated;

import com.melrebex.app.main.MainActivity;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class ProvideActivityBindingFactory implements ValueHolder<ActivityBinding> {
    public final ActivityModule module;
    public final Provider<MainActivity> activityProvider;

    public ProvideActivityBindingFactory(ActivityModule module, Provider<MainActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public ActivityBinding get() {
        return provideActivityBinding(module,  activityProvider.get());
    }

    public static ProvideActivityBindingFactory create(ActivityModule module,  Provider<MainActivity> activityProvider) {
        return new ProvideActivityBindingFactory(module, activityProvider);
    }

    public static ActivityBinding provideActivityBinding(ActivityModule instance, MainActivity activity) {
        // checkNotNullFromProvides throws if the module method returns null, so get never yields
        // null.
        return Preconditions.checkNotNullFromProvides(instance.provideActivityBinding(activity));
    }
}
