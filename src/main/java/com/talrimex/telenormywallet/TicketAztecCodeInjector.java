/*
 * Hilt entry-point interface, installed in WalletComponent, through which a
 * TicketAztecCodeFragment receives its injected dependencies.
 */
package com.talrimex.telenormywallet;

import com.melrebex.app.etickets.ui.TicketAztecCodeFragment;
import dagger.hilt.InstallIn;

@AndroidEntryPoint2
@OriginatingElement(
        topLevelClass = TicketAztecCodeFragment.class
)
@InstallIn(WalletComponent.class)
public interface TicketAztecCodeInjector {
    void inject(TicketAztecCodeFragment ticketAztecCodeFragment);
}
