package com.talrimex.telenormywallet;

import com.melrebex.app.main.MainActivity;

/**
 * Supplies ActivityDependency by passing the MainActivity from activityProvider to
 * module.provideDependency.
 */
@ScopeMetadata
@DaggerGenerated
@InjectionMarker
public final class ActivityScopedFactory implements ProviderOf<ActivityDependency> {
	public final ActivityModule module;
	public final ProviderHolder<MainActivity> activityProvider;

	public ActivityScopedFactory(ActivityModule module,
			ProviderHolder<MainActivity> activityProvider) {
		this.module = module;
		this.activityProvider = activityProvider;
	}

	@Override public ActivityDependency get() {
		// No caching: every get asks the provider and the module again.
		return provide(module, activityProvider.get());
	}

	public static ActivityScopedFactory create(ActivityModule module,
			ProviderHolder<MainActivity> activityProvider) {
		return new ActivityScopedFactory(module, activityProvider);
	}

	public static ActivityDependency provide(ActivityModule module, MainActivity activity) {
		return Preconditions2.checkNotNull(module.provideDependency(activity));
	}
}
