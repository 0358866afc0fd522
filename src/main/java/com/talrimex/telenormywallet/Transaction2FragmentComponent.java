package com.talrimex.telenormywallet;

import com.melrebex.app.transaction.ui.Transaction2Fragment;
import dagger.hilt.InstallIn;

/**
 * Hilt entry point that injects Transaction2Fragment from the fragment component
 * (ApplicationHiltComponents.FragmentComponent implements it).
 * Returns the fragment it was given, as the graph's injecting method does.
 */
@OriginatingElement(topLevelClass = Transaction2Fragment.class)
@InstallIn(WalletComponent.class)
public interface Transaction2FragmentComponent {

    Transaction2Fragment injectTransaction2Fragment(Transaction2Fragment fragment);
}
