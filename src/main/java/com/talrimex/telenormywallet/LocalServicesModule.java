package com.talrimex.telenormywallet;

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
}
