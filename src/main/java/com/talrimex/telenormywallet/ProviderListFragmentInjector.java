/*
 * Members injector for ProviderListFragment. It keeps four providers, and on each injectMembers
 * call it takes one value from each and writes it into the fragment. Schedulers and the error
 * handler go through McMembersInjector helpers. The static methods here store the Navigator in the
 * fragment's presenter field and the TicketReturnService in its ticketService field.
 */
package com.talrimex.telenormywallet;

import javax.inject.Provider;
import dagger.MembersInjector;

import dagger.internal.InjectedFieldSignature;

import dagger.internal.QualifierMetadata;

import dagger.internal.DaggerGenerated;

import com.melrebex.app.etickets.ui.ProviderListFragment;

@QualifierMetadata
@DaggerGenerated
public final class ProviderListFragmentInjector implements MembersInjector<ProviderListFragment> {
    public final Provider<Schedulers> schedulersProvider;

    public final Provider<ErrorHandler> errorHandlerProvider;

    public final Provider<Navigator> navigationProvider;

    public final Provider<TicketReturnService> ticketsServiceProvider;

    public ProviderListFragmentInjector(Provider<Schedulers> schedulersProvider,
                                        Provider<ErrorHandler> errorHandlerProvider,
                                        Provider<Navigator> navigationProvider,
                                        Provider<TicketReturnService> ticketsServiceProvider) {
        this.schedulersProvider = schedulersProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.navigationProvider = navigationProvider;
        this.ticketsServiceProvider = ticketsServiceProvider;
    }

    /**
     * Static factory equivalent to the constructor; it returns the instance typed as
     * MembersInjector.
     */
    public static MembersInjector<ProviderListFragment> create(
            Provider<Schedulers> schedulersProvider,
            Provider<ErrorHandler> errorHandlerProvider,
            Provider<Navigator> navigationProvider,
            Provider<TicketReturnService> ticketsServiceProvider) {
        return new ProviderListFragmentInjector(schedulersProvider, errorHandlerProvider, navigationProvider, ticketsServiceProvider);
    }

    @Override
    public void injectMembers(ProviderListFragment instance) {
        // Every injection calls get() on each provider, so whether the fragment receives a shared
        // or a fresh object depends on how that provider is bound.
        McMembersInjector.injectSchedulers(instance, schedulersProvider.get());
        McMembersInjector.injectErrorHandlerInstance(instance, errorHandlerProvider.get());
        injectNavigation(instance, navigationProvider.get());
        injectTicketsService(instance, ticketsServiceProvider.get());
    }

    /**
     * Writes the Navigator into instance.presenter; the field must be public, because the fragment
     * lives in another package.
     */
    @InjectedFieldSignature("com.melrebex.app.etickets.ui.ProviderListFragment.navigation")
    public static void injectNavigation(ProviderListFragment instance, Navigator navigation) {
        instance.presenter = navigation;

    }

    @InjectedFieldSignature("com.melrebex.app.etickets.ui.ProviderListFragment.ticketsService")
    public static void injectTicketsService(ProviderListFragment instance,
                                            TicketReturnService ticketsService) {
        instance.ticketService = ticketsService;
    }
}
