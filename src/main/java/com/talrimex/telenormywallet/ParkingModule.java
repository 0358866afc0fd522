package com.talrimex.telenormywallet;

/**
 * CorePackage's parking module (ParkingModuleNames.NAME, registered when ParkingGwServiceId is set): the payment module, the CPC query client and the parking gateway's messages.
 */
public class ParkingModule {
    public final ConfigHolder configHolder;
    public final QueryClient queryClient;
    public final ParkingService parkingService;

    public ParkingModule(ConfigHolder configHolder, QueryClient queryClient, ParkingService parkingService) {
        this.configHolder = configHolder;
        this.queryClient = queryClient;
        this.parkingService = parkingService;
    }
}
