/*
 * Hilt entry point installed in WalletComponent that supplies dependencies to a
 * TicketReturnMPinFragment through inject.
 */
package com.talrimex.telenormywallet;

import com.melrebex.app.etickets.ui.TicketReturnMPinFragment;
import dagger.hilt.InstallIn;

@AndroidEntryPoint2
@OriginatingElement(topLevelClass=TicketReturnMPinFragment.class)
@InstallIn(WalletComponent.class)
public interface TicketReturnMPinComponent

{
	
	void inject(final TicketReturnMPinFragment fragment);

}
