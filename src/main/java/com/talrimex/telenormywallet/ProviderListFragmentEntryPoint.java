/*
 * Empty class whose annotation records, for Hilt's aggregation, a generated injector entry point
 * in the fragment component.
 */
package com.talrimex.telenormywallet;

@AggregatedDeps(components = {"dagger.hilt.android.components.FragmentComponent"}, entryPoints = {"com.melrebex.app.etickets.ui.ProviderListFragment_GeneratedInjector"})
public class ProviderListFragmentEntryPoint {
}
