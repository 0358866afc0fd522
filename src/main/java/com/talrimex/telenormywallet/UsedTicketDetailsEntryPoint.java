/*
 * Hilt aggregation marker tying the generated UsedTicketDetailsFragment injector to
 * FragmentComponent, and it has no members.
 */
package com.talrimex.telenormywallet;

@AggregatedDependency(
		components = "dagger.hilt.android.components.FragmentComponent",
		entryPoints = "com.melrebex.app.etickets.ui.UsedTicketDetailsFragment_GeneratedInjector"
)
public class UsedTicketDetailsEntryPoint {
}
