package com.talrimex.telenormywallet;

import com.melrebex.app.etickets.ui.TicketBuyOptionsFragment;
import dagger.hilt.InstallIn;

/**
 * Hilt entry point that injects TicketBuyOptionsFragment from the fragment component
 * (ApplicationHiltComponents.FragmentComponent implements it).
 */
@OriginatingElement(topLevelClass = TicketBuyOptionsFragment.class)
@InstallIn(WalletComponent.class)
public interface TicketBuyOptionsFragment_GeneratedInjector {

    void injectTicketBuyOptionsFragment(TicketBuyOptionsFragment fragment);
}
