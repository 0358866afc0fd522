package com.talrimex.telenormywallet;

import com.melrebex.app.etickets.ui.TicketBuyMPinFragment;
import dagger.hilt.InstallIn;

/**
 * Hilt entry point that injects TicketBuyMPinFragment from the fragment component
 * (ApplicationHiltComponents.FragmentComponent implements it).
 * Returns the fragment it was given, as the graph's injecting method does.
 */
@OriginatingElement(topLevelClass = TicketBuyMPinFragment.class)
@InstallIn(WalletComponent.class)
public interface TicketBuyMPinInjector {

    TicketBuyMPinFragment injectTicketBuyMPinFragment(TicketBuyMPinFragment fragment);
}
