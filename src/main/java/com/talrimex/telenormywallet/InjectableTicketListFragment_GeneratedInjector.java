package com.talrimex.telenormywallet;

import dagger.hilt.InstallIn;

/**
 * Hilt entry point that injects InjectableTicketListFragment from the fragment component
 * (ApplicationHiltComponents.FragmentComponent implements it).
 * Returns the fragment it was given, as the graph's injecting method does.
 */
@OriginatingElement(topLevelClass = InjectableTicketListFragment.class)
@InstallIn(WalletComponent.class)
public interface InjectableTicketListFragment_GeneratedInjector {

    /**
     * Injects the fragment's members in place and returns the same instance, so the call can be
     * chained.
     */
    InjectableTicketListFragment injectInjectableTicketListFragment(InjectableTicketListFragment fragment);
}
