/*
 * Empty class whose annotation ties a generated activity injector to Hilt's ActivityComponent.
 */
package com.talrimex.telenormywallet;

@EntryPointAggregation(
        components = {"dagger.hilt.android.components.ActivityComponent"},
        entryPoints = {"com.melrebex.app.startup.AcceptTncActivity_GeneratedInjector"}
)
public class AcceptTncEntryPoint {
}
