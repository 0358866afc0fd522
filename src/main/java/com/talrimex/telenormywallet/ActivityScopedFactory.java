/*
 * Dagger-style factory that yields an ActivityDependency by passing the MainActivity from its
 * provider to ActivityModule.provideDependency. get() reads the provider again on every call and
 * caches nothing here.
 */
package com.talrimex.telenormywallet;

import javax.inject.Provider;
import dagger.internal.Preconditions;

import dagger.internal.ScopeMetadata;

import dagger.internal.DaggerGenerated;

import com.melrebex.app.main.MainActivity;

@ScopeMetadata
@DaggerGenerated
@InjectionMarker
public final class ActivityScopedFactory implements ValueHolder<ActivityDependency> {
	public final ActivityModule module;
	public final Provider<MainActivity> activityProvider;

	public ActivityScopedFactory(ActivityModule module,
			Provider<MainActivity> activityProvider) {
		this.module = module;
		this.activityProvider = activityProvider;
	}

	@Override public ActivityDependency get() {
		return provide(module, activityProvider.get());
	}

	public static ActivityScopedFactory create(ActivityModule module,
			Provider<MainActivity> activityProvider) {
		return new ActivityScopedFactory(module, activityProvider);
	}

	public static ActivityDependency provide(ActivityModule module, MainActivity activity) {
		// Dagger's checkNotNull throws NullPointerException if the module returns null, so neither
		// get() nor provide() ever hands back null.
		return Preconditions.checkNotNull(module.provideDependency(activity));
	}
}
