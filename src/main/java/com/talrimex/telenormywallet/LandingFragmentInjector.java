package com.talrimex.telenormywallet;

import com.melrebex.app.telenor.landing.ui.LandingFragment;
import dagger.hilt.InstallIn;

/**
 * Hilt entry point that injects LandingFragment from the fragment component
 * (ApplicationHiltComponents.FragmentComponent implements it).
 * Returns the fragment it was given, as the graph's injecting method does.
 */
@OriginatingElement(topLevelClass = LandingFragment.class)
@InstallIn(WalletComponent.class)
public interface LandingFragmentInjector {

    /**
     * Injects the fragment's members in place and returns the same instance it was given.
     */
    LandingFragment injectLandingFragment(LandingFragment fragment);
}
