/*
 * Declares an injection entry point, installed in WalletComponent, whose inject method supplies
 * dependencies to an AvailableTicketDetailsFragment.
 */
package com.talrimex.telenormywallet;

import com.melrebex.app.etickets.ui.AvailableTicketDetailsFragment;

@AndroidEntryPoint2
@OriginatingType(topLevelClass = AvailableTicketDetailsFragment.class)
@InstalledIn(WalletComponent.class)
public interface AvailableTicketDetailsInjector {

  void inject(AvailableTicketDetailsFragment fragment);
}
