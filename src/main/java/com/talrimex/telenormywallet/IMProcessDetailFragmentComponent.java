package com.talrimex.telenormywallet;

import com.melrebex.app.transaction.ui.IMProcessDetailFragment;
import dagger.hilt.InstallIn;

/**
 * Hilt entry point that injects IMProcessDetailFragment from the fragment component
 * (ApplicationHiltComponents.FragmentComponent implements it).
 * Returns the fragment it was given, as the graph's injecting method does.
 */
@OriginatingElement(topLevelClass = IMProcessDetailFragment.class)
@InstallIn(WalletComponent.class)
public interface IMProcessDetailFragmentComponent {

    /**
     * Injects the fragment's members in place and returns the same instance it was given.
     */
    IMProcessDetailFragment injectIMProcessDetailFragment(IMProcessDetailFragment fragment);
}
