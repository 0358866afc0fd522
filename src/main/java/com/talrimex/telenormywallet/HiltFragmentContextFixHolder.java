/*
 * Registers the fragment context fix module with Hilt's SingletonComponent for aggregation.
 */
package com.talrimex.telenormywallet;

@AggregatedDeps(
        components = "dagger.hilt.components.SingletonComponent",
        modules = "dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule"
)
public class HiltFragmentContextFixHolder{}
