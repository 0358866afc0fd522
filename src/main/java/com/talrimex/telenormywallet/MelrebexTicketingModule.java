package com.talrimex.telenormywallet;

public class MelrebexTicketingModule implements ServiceModule {
    public final String getTicketingServiceId(SettingsStore settings){
        return settings.getString("MelrebexTicketingServiceId");
    }

    /**
     * source must be a CorePackage, else the cast throws ClassCastException. The adapter is
     * registered under "MelrebexTicketingModule", with the service id read from the
     * "MelrebexTicketingServiceId" setting.
     */
    public void register(Source source) throws Exception {
        CorePackage corePackage = (CorePackage)source;
        SettingsStore settingsStore = corePackage.getSettings();
        Transport ticketingTransport = new Transport(corePackage.getEngine(), getTicketingServiceId(settingsStore));
        ProductApiClient ticketingClient = new ProductApiClient(ticketingTransport);
        TicketingGatewayAdapter ticketingGatewayAdapter = new TicketingGatewayAdapter(ticketingClient);

        ServiceLocator.register("MelrebexTicketingModule", ticketingGatewayAdapter);
    }
}
