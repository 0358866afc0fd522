package com.talrimex.telenormywallet;

import com.melrebex.app.etickets.ui.BuyTicketsLandingFragment;
import dagger.hilt.InstallIn;

/**
 * Hilt entry point that injects BuyTicketsLandingFragment from the fragment component
 * (ApplicationHiltComponents.FragmentComponent implements it).
 * Returns the fragment it was given, as the graph's injecting method does.
 */
@OriginatingElement(topLevelClass = BuyTicketsLandingFragment.class)
@InstallIn(WalletComponent.class)
public interface BuyTicketsLandingInjector {

    BuyTicketsLandingFragment injectBuyTicketsLandingFragment(BuyTicketsLandingFragment fragment);
}
