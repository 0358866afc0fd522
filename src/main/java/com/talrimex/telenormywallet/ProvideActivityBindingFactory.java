package com.talrimex.telenormywallet;

import com.melrebex.app.main.MainActivity;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class ProvideActivityBindingFactory implements ProviderOf<ActivityBinding> {
    public final ActivityModule module;
    public final ProviderHolder<MainActivity> activityProvider;

    public ProvideActivityBindingFactory(ActivityModule module, ProviderHolder<MainActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public ActivityBinding get() {
        // The module is called again on every get; nothing is cached here.
        return provideActivityBinding(module,  activityProvider.get());
    }

    /**
     * Static factory that matches the constructor; it performs no extra work.
     */
    public static ProvideActivityBindingFactory create(ActivityModule module,  ProviderHolder<MainActivity> activityProvider) {
        return new ProvideActivityBindingFactory(module, activityProvider);
    }

    public static ActivityBinding provideActivityBinding(ActivityModule instance, MainActivity activity) {
        return Preconditions2.checkNotNullFromProvides(instance.provideActivityBinding(activity));
    }
}
