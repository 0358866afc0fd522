package com.talrimex.telenormywallet;

import com.melrebex.app.etickets.ui.PurchasedTicketDetailsFragment;
import dagger.hilt.InstallIn;

/**
 * Hilt entry point that injects PurchasedTicketDetailsFragment from the fragment component
 * (ApplicationHiltComponents.FragmentComponent implements it).
 * Returns the fragment it was given, as the graph's injecting method does.
 */
@OriginatingElement(topLevelClass = PurchasedTicketDetailsFragment.class)
@InstallIn(WalletComponent.class)
public interface PurchasedTicketDetailsInjector {

    PurchasedTicketDetailsFragment injectPurchasedTicketDetailsFragment(PurchasedTicketDetailsFragment fragment);
}
