/*
 * Hands the dependency graph the services the SDK registers in ServiceLocator, each provider
 * looking one up by its registry name at the moment it is called. The process service is the
 * exception: it is built from the SDK singleton's context and session manager rather than looked
 * up.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.impl.AppSdkImpl;

/**
 * Module of the application component that hands the graph the services the SDK registers in
 * ServiceLocator, each under the name the rest of the app looks it up by.
 */
@ModuleComponent
public class LocalServicesModule {
    public LoginService provideLoginService() {
        return ServiceLocator.get(LoginService.moduleName);
    }

    public EventDispatcher provideEventDispatcher() {
        return ServiceLocator.get("EngineEventDispatcher");
    }

    public DeliveryStatus provideDeliveryStatus() {
        return ServiceLocator.get("MsgDelivery");
    }

    public LottoHistoryStore provideLottoHistoryStore() {
        return ServiceLocator.get("LottoHistoryStore");
    }

    public ErrorHandler provideErrorHandler() {
        return ServiceLocator.get("ErrorHandlerInstance");
    }

    public SettingsStore provideSettingsStore() {
        return ServiceLocator.get("AppSettings");
    }

    public MoneySendService provideMoneySendService() {
        return ServiceLocator.get(MoneySendService.moduleName);
    }

    public PersonalDataStore providePersonalDataStore() {
        return ServiceLocator.get("PersonalDataStore");
    }

    public ProcessService provideProcessService() {
        AppSdkImpl sdk = AppSdkImpl.getInstance();
        // Unlike the other providers, this makes a new wrapper on each call instead of returning a
        // registered instance.
        return new ProcessServiceWrapper(AppSdkImpl.getContext(sdk), sdk.sessionManager);
    }

    public PaymentModule providePaymentModule() {
        return ServiceLocator.get("PaymentModule");
    }

    public TicketingModule provideTicketingModule() {
        return ServiceLocator.get("TelenorTicketingModule");
    }
}
