/*
 * Hilt aggregation marker linking a generated activity injector entry point to ActivityComponent.
 */
package com.talrimex.telenormywallet;

@AggregatedDeps(components = {"dagger.hilt.android.components.ActivityComponent"}, entryPoints = {"com.melrebex.app.startup.StartupActivity_GeneratedInjector"})
public class StartupInjectorHolder {
}
