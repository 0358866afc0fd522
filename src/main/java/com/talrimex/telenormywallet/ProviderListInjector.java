package com.talrimex.telenormywallet;

import com.melrebex.app.etickets.ui.ProviderListFragment;
import dagger.hilt.InstallIn;

/**
 * Hilt entry point that injects ProviderListFragment from the fragment component
 * (ApplicationHiltComponents.FragmentComponent implements it).
 * Returns the fragment it was given, as the graph's injecting method does.
 */
@OriginatingElement(topLevelClass = ProviderListFragment.class)
@InstallIn(WalletComponent.class)
public interface ProviderListInjector {

    ProviderListFragment injectProviderListFragment(ProviderListFragment fragment);
}
