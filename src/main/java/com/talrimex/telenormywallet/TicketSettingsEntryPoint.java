/*
 * Empty class whose annotation records a fragment-component injector entry point for Hilt
 * aggregation.
 */
package com.talrimex.telenormywallet;

@AggregatedDependencies(
        components = "dagger.hilt.android.components.FragmentComponent",
        entryPoints = "com.melrebex.app.etickets.ui.TicketSettingsFragment_GeneratedInjector"
)
public class TicketSettingsEntryPoint {
}
