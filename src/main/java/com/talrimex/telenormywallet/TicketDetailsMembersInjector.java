/*
 * Dagger members injector that fills four dependencies of an AvailableTicketDetailsFragment from
 * providers. Schedulers and the error handler are set through McMembersInjector's static helpers,
 * while navigation and the ticket service are assigned by the static methods declared here. The
 * providers are kept and queried each time injectMembers runs, so every injection receives
 * whatever instance the provider returns at that moment.
 */
package com.talrimex.telenormywallet;

import javax.inject.Provider;
import dagger.MembersInjector;

import dagger.internal.DaggerGenerated;

import com.melrebex.app.etickets.ui.AvailableTicketDetailsFragment;

@DaggerGenerated
@InjectionMarker
public final class TicketDetailsMembersInjector implements MembersInjector<AvailableTicketDetailsFragment> {
    /**
     * Despite the name, this provider supplies the Schedulers instance.
     */
    public final Provider<Schedulers> repositoryProvider;

    /**
     * Supplies the ErrorHandler passed on to McMembersInjector.
     */
    public final Provider<ErrorHandler> dialogProvider;

    public final Provider<Navigator> navigationProvider;

    public final Provider<TicketReturnService> ticketsServiceProvider;

    public TicketDetailsMembersInjector(Provider<Schedulers> repositoryProvider,
                                        Provider<ErrorHandler> dialogProvider,
                                        Provider<Navigator> navigationProvider,
                                        Provider<TicketReturnService> ticketsServiceProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dialogProvider = dialogProvider;
        this.navigationProvider = navigationProvider;
        this.ticketsServiceProvider = ticketsServiceProvider;
    }

    /**
     * Static factory equivalent to the constructor, taking the same four providers in the same
     * order.
     */
    public static MembersInjector<AvailableTicketDetailsFragment> create(
            Provider<Schedulers> repositoryProvider,
            Provider<ErrorHandler> dialogProvider,
            Provider<Navigator> navigationProvider,
            Provider<TicketReturnService> ticketsServiceProvider) {
        return new TicketDetailsMembersInjector(repositoryProvider, dialogProvider, navigationProvider, ticketsServiceProvider);
    }

    @Override
    public void injectMembers(AvailableTicketDetailsFragment instance) {
        McMembersInjector.injectSchedulers(instance, this.repositoryProvider.get());
        McMembersInjector.injectErrorHandlerInstance(instance, this.dialogProvider.get());
        injectNavigation(instance, this.navigationProvider.get());
        injectTicketsService(instance, this.ticketsServiceProvider.get());
    }

    /**
     * The signature names the navigation member, and the method assigns the fragment's navigator
     * field.
     */
    @InjectionSignature("com.melrebex.app.etickets.ui.AvailableTicketDetailsFragment.navigation")
    public static void injectNavigation(AvailableTicketDetailsFragment instance,
                                        Navigator navigation) {
        instance.navigator = navigation;
    }

    /**
     * The signature names ticketsService, and the method assigns the fragment's ticketRepository
     * field.
     */
    @InjectionSignature("com.melrebex.app.etickets.ui.AvailableTicketDetailsFragment.ticketsService")
    public static void injectTicketsService(AvailableTicketDetailsFragment instance,
                                            TicketReturnService ticketsService) {
        instance.ticketRepository = ticketsService;
    }
}
