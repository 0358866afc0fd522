package com.talrimex.telenormywallet;

import com.melrebex.app.etickets.ui.NearestMetroStationListFragment;

@Generated
@Singleton
public final class NearestMetroStationListFragmentMembersInjector implements MembersInjector<NearestMetroStationListFragment> {
    public final ProviderHolder<Schedulers> schedulersProvider;
    public final ProviderHolder<ErrorHandler> errorHandlerInstanceProvider;
    public final ProviderHolder<Navigator> navigationProvider;
    public final ProviderHolder<TicketReturnService> ticketsServiceProvider;

    public NearestMetroStationListFragmentMembersInjector(ProviderHolder<Schedulers> schedulersProvider, ProviderHolder<ErrorHandler> errorHandlerInstanceProvider, ProviderHolder<Navigator> navigationProvider, ProviderHolder<TicketReturnService> ticketsServiceProvider) {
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

    public static MembersInjector<NearestMetroStationListFragment> create(ProviderHolder<Schedulers> schedulersProvider, ProviderHolder<ErrorHandler> errorHandlerInstanceProvider, ProviderHolder<Navigator> navigationProvider, ProviderHolder<TicketReturnService> ticketsServiceProvider) {
        return new NearestMetroStationListFragmentMembersInjector(schedulersProvider, errorHandlerInstanceProvider, navigationProvider, ticketsServiceProvider);
    }

    @InjectedFieldSignature("com.melrebex.app.etickets.ui.NearestMetroStationListFragment.navigation")
    public static void injectNavigation(NearestMetroStationListFragment instance, Navigator navigation) {
        instance.navigation = navigation;
    }

    @InjectedFieldSignature("com.melrebex.app.etickets.ui.NearestMetroStationListFragment.ticketsService")
    public static void injectTicketsService(NearestMetroStationListFragment instance, TicketReturnService ticketsService) {
        instance.ticketsService = ticketsService;
    }
}
