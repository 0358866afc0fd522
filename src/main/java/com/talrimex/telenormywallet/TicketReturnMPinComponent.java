package com.talrimex.telenormywallet;

import com.melrebex.app.etickets.ui.TicketReturnMPinFragment;

@AndroidEntryPoint2
@OriginatingElement(topLevelClass=TicketReturnMPinFragment.class)
@InstallIn(WalletComponent.class)
public interface TicketReturnMPinComponent

{
	
	/**
	 * Injects dependencies into the fragment. The component is installed in WalletComponent.
	 */
	void inject(final TicketReturnMPinFragment fragment);

}
