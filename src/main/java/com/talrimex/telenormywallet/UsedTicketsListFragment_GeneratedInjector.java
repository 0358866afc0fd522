package com.talrimex.telenormywallet;

import com.melrebex.app.etickets.ui.UsedTicketsListFragment;
import dagger.hilt.InstallIn;

/**
 * Hilt entry point that injects UsedTicketsListFragment from the fragment component
 * (ApplicationHiltComponents.FragmentComponent implements it).
 * Returns the fragment it was given, as the graph's injecting method does.
 */
@OriginatingElement(topLevelClass = UsedTicketsListFragment.class)
@InstallIn(WalletComponent.class)
public interface UsedTicketsListFragment_GeneratedInjector {

    UsedTicketsListFragment injectUsedTicketsListFragment(UsedTicketsListFragment fragment);
}
