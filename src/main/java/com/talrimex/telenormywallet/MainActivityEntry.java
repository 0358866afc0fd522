/*
 * Empty holder whose annotation links the MainActivity generated injector entry point to the
 * ActivityComponent.
 */
package com.talrimex.telenormywallet;

@AggregatedDependencies(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "com.melrebex.app.main.MainActivity_GeneratedInjector")
public class MainActivityEntry {
}
