/*
 * Empty class whose annotation registers a fragment's generated injector as a FragmentComponent
 * entry point.
 */
package com.talrimex.telenormywallet;

@AggregatedDependencies(components = "dagger.hilt.android.components.FragmentComponent", entryPoints = "com.melrebex.app.etickets.ui.TicketScanValidationAztecCodeFragment_GeneratedInjector")
public class TicketScanValidationAztecCodeEntryPoint {
}
