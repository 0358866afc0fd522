package com.talrimex.telenormywallet;

import com.melrebex.app.etickets.ui.UsedTicketDetailsFragment;
import dagger.hilt.InstallIn;

/**
 * Hilt entry point that injects UsedTicketDetailsFragment from the fragment component
 * (ApplicationHiltComponents.FragmentComponent implements it).
 * Returns the fragment it was given, as the graph's injecting method does.
 */
@OriginatingElement(topLevelClass = UsedTicketDetailsFragment.class)
@InstallIn(WalletComponent.class)
public interface UsedTicketDetailsFragment_GeneratedInjector {

    UsedTicketDetailsFragment injectUsedTicketDetailsFragment(UsedTicketDetailsFragment fragment);
}
