/*
 * Empty class whose annotation links a fragment component to a named entry point.
 */
package com.talrimex.telenormywallet;

@DependencyAggregation(
        components = "dagger.hilt.android.components.FragmentComponent",
        entryPoints = "com.melrebex.app.transaction.ui.IMProcessDetailFragment_GeneratedInjector")
public class ImProcessDetailFragmentEntryPoint {
}
