package com.talrimex.telenormywallet;

import com.melrebex.app.transaction.ui.TransactionListFragment;
import dagger.hilt.InstallIn;

/**
 * Hilt entry point that injects TransactionListFragment from the fragment component
 * (ApplicationHiltComponents.FragmentComponent implements it).
 * Returns the fragment it was given, as the graph's injecting method does.
 */
@OriginatingElement(topLevelClass = TransactionListFragment.class)
@InstallIn(WalletComponent.class)
public interface TransactionListFragmentInjector {

    TransactionListFragment injectTransactionListFragment(TransactionListFragment fragment);
}
