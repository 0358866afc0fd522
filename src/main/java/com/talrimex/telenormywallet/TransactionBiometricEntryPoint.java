/*
 * Empty class with Hilt aggregation metadata that links the BaseTransaction2BiometricFragment
 * injector entry point to Hilt's FragmentComponent.
 */
package com.talrimex.telenormywallet;

@HiltAggregatedDeps(
    entryPoints = {"com.melrebex.app.transaction.ui.BaseTransaction2BiometricFragment_GeneratedInjector"},
    components = {"dagger.hilt.android.components.FragmentComponent"}
)
public class TransactionBiometricEntryPoint
{
}
