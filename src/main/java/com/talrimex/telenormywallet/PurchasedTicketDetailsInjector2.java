/*
 * Carries Hilt aggregation metadata linking a fragment injector entry point to FragmentComponent.
 */
package com.talrimex.telenormywallet;

@AggregatedDeps(
        components = { "dagger.hilt.android.components.FragmentComponent" },
        entryPoints = { "com.melrebex.app.etickets.ui.PurchasedTicketDetailsFragment_GeneratedInjector" }
)
public class PurchasedTicketDetailsInjector2 {

}
