package com.talrimex.telenormywallet;

import com.melrebex.app.etickets.ui.ProviderListFragment;

/**
 * Dagger members injector for ProviderListFragment; each injectMembers call asks every provider
 * once for a value.
 */
@QualifierMetadata
@DaggerGenerated
public final class ProviderListFragmentInjector implements MembersInjector<ProviderListFragment> {
    public final ProviderHolder<Schedulers> schedulersProvider;

    public final ProviderHolder<ErrorHandler> errorHandlerProvider;

    public final ProviderHolder<Navigator> navigationProvider;

    public final ProviderHolder<TicketReturnService> ticketsServiceProvider;

    public ProviderListFragmentInjector(ProviderHolder<Schedulers> schedulersProvider,
                                        ProviderHolder<ErrorHandler> errorHandlerProvider,
                                        ProviderHolder<Navigator> navigationProvider,
                                        ProviderHolder<TicketReturnService> ticketsServiceProvider) {
        this.schedulersProvider = schedulersProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.navigationProvider = navigationProvider;
        this.ticketsServiceProvider = ticketsServiceProvider;
    }

    /**
     * Equivalent to calling the constructor with the same providers.
     */
    public static MembersInjector<ProviderListFragment> create(
            ProviderHolder<Schedulers> schedulersProvider,
            ProviderHolder<ErrorHandler> errorHandlerProvider,
            ProviderHolder<Navigator> navigationProvider,
            ProviderHolder<TicketReturnService> ticketsServiceProvider) {
        return new ProviderListFragmentInjector(schedulersProvider, errorHandlerProvider, navigationProvider, ticketsServiceProvider);
    }

    @Override
    public void injectMembers(ProviderListFragment instance) {
        // Schedulers and error handler are set through McMembersInjector; the two fields specific
        // to this fragment are set by the static methods below.
        McMembersInjector.injectSchedulers(instance, schedulersProvider.get());
        McMembersInjector.injectErrorHandlerInstance(instance, errorHandlerProvider.get());
        injectNavigation(instance, navigationProvider.get());
        injectTicketsService(instance, ticketsServiceProvider.get());
    }

    /**
     * Static so the field can be set without an injector instance; the annotation names the field
     * written, which must stay accessible from this package.
     */
    @InjectedFieldSignature("com.melrebex.app.etickets.ui.ProviderListFragment.navigation")
    public static void injectNavigation(ProviderListFragment instance, Navigator navigation) {
        instance.navigation = navigation;

    }

    @InjectedFieldSignature("com.melrebex.app.etickets.ui.ProviderListFragment.ticketsService")
    public static void injectTicketsService(ProviderListFragment instance,
                                            TicketReturnService ticketsService) {
        instance.ticketsService = ticketsService;
    }
}
