package com.talrimex.telenormywallet;

import dagger.hilt.InstallIn;

/**
 * Hilt entry point that injects InjectableTicketFragment from the fragment component
 * (ApplicationHiltComponents.FragmentComponent implements it).
 * Returns the fragment it was given, as the graph's injecting method does.
 */
@OriginatingElement(topLevelClass = InjectableTicketFragment.class)
@InstallIn(WalletComponent.class)
public interface InjectableTicketFragment_GeneratedInjector {

    /**
     * Injects the fragment's members in place and returns the same instance it was given.
     */
    InjectableTicketFragment injectInjectableTicketFragment(InjectableTicketFragment fragment);
}
