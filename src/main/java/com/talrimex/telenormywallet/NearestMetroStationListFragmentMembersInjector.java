package com.talrimex.telenormywallet;

import javax.inject.Provider;
import dagger.MembersInjector;

import javax.inject.Singleton;

import dagger.internal.InjectedFieldSignature;

import com.melrebex.app.etickets.ui.NearestMetroStationListFragment;

@Generated
@Singleton
public final class NearestMetroStationListFragmentMembersInjector implements MembersInjector<NearestMetroStationListFragment> {
    public final Provider<Schedulers> schedulersProvider;
    public final Provider<ErrorHandler> errorHandlerInstanceProvider;
    public final Provider<Navigator> navigationProvider;
    public final Provider<TicketReturnService> ticketsServiceProvider;

    public NearestMetroStationListFragmentMembersInjector(Provider<Schedulers> schedulersProvider, Provider<ErrorHandler> errorHandlerInstanceProvider, Provider<Navigator> navigationProvider, Provider<TicketReturnService> ticketsServiceProvider) {
        this.schedulersProvider = schedulersProvider;
        this.errorHandlerInstanceProvider = errorHandlerInstanceProvider;
        this.navigationProvider = navigationProvider;
        this.ticketsServiceProvider = ticketsServiceProvider;
    }

    @Override
    public void injectMembers(NearestMetroStationListFragment instance) {
        McMembersInjector.injectSchedulers(instance, this.schedulersProvider.get());
        McMembersInjector.injectErrorHandlerInstance(instance, this.errorHandlerInstanceProvider.get());
        injectNavigation(instance, this.navigationProvider.get());
        injectTicketsService(instance, this.ticketsServiceProvider.get());
    }

    public static MembersInjector<NearestMetroStationListFragment> create(Provider<Schedulers> schedulersProvider, Provider<ErrorHandler> errorHandlerInstanceProvider, Provider<Navigator> navigationProvider, Provider<TicketReturnService> ticketsServiceProvider) {
        return new NearestMetroStationListFragmentMembersInjector(schedulersProvider, errorHandlerInstanceProvider, navigationProvider, ticketsServiceProvider);
    }

    @InjectedFieldSignature("com.melrebex.app.etickets.ui.NearestMetroStationListFragment.navigation")
    public static void injectNavigation(NearestMetroStationListFragment instance, Navigator navigation) {
        instance.presenter = navigation;
    }

    @InjectedFieldSignature("com.melrebex.app.etickets.ui.NearestMetroStationListFragment.ticketsService")
    public static void injectTicketsService(NearestMetroStationListFragment instance, TicketReturnService ticketsService) {
        instance.ticketService = ticketsService;
    }
}
