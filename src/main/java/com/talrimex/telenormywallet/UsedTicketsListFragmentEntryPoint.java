/*
 * Empty class whose annotation registers the UsedTicketsListFragment generated injector with the
 * FragmentComponent.
 */
package com.talrimex.telenormywallet;

@AggregatedEntryPoints(
        components = "dagger.hilt.android.components.FragmentComponent",
        entryPoints = "com.melrebex.app.etickets.ui.UsedTicketsListFragment_GeneratedInjector"
)
public class UsedTicketsListFragmentEntryPoint {
}
