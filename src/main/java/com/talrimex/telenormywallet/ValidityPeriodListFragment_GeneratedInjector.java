package com.talrimex.telenormywallet;

import com.melrebex.app.etickets.ui.ValidityPeriodListFragment;
import dagger.hilt.InstallIn;

/**
 * Hilt entry point that injects ValidityPeriodListFragment from the fragment component
 * (ApplicationHiltComponents.FragmentComponent implements it).
 * Returns the fragment it was given, as the graph's injecting method does.
 */
@OriginatingElement(topLevelClass = ValidityPeriodListFragment.class)
@InstallIn(WalletComponent.class)
public interface ValidityPeriodListFragment_GeneratedInjector {

    ValidityPeriodListFragment injectValidityPeriodListFragment(ValidityPeriodListFragment fragment);
}
