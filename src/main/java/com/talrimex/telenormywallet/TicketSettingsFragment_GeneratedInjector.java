package com.talrimex.telenormywallet;

import com.melrebex.app.etickets.ui.TicketSettingsFragment;
import dagger.hilt.InstallIn;

/**
 * Hilt entry point that injects TicketSettingsFragment from the fragment component
 * (ApplicationHiltComponents.FragmentComponent implements it).
 * Returns the fragment it was given, as the graph's injecting method does.
 */
@OriginatingElement(topLevelClass = TicketSettingsFragment.class)
@InstallIn(WalletComponent.class)
public interface TicketSettingsFragment_GeneratedInjector {

    TicketSettingsFragment injectTicketSettingsFragment(TicketSettingsFragment fragment);
}
