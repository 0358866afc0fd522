package com.talrimex.telenormywallet;

/**
 * The parking gateway's operations, which the SDK's ParkingService finds in the ServiceLocator
 * under KEY: CorePackage's ParkingModule, registered under ParkingModuleNames.NAME when
 * ParkingGwServiceId is set.
 */
public interface ParkingApi {
    /**
     * KEY aliases ParkingModuleNames.NAME, so the SDK's lookup and CorePackage's registration
     * always use the same name.
     */
    String KEY = ParkingModuleNames.NAME;

    StartParkingResponse startParking(ParkingPurchaseRequest request) throws Exception;

    ParkingInfoResponse fetchParkingInfo(ParkingInfoRequest request) throws Exception;

    ProcessStatusResponse fetchProcessStatus(ProcessStatusRequest request) throws Exception;

    ProcessDetailsResponse fetchProcessDetails(ProcessDetailsRequest request) throws Exception;

    EndParkingResponse endParking(ParkingStopCommand request) throws Exception;

    /**
     * Paying returns the same response type as ending a parking: the process's CmnId.
     */
    EndParkingResponse payParking(PayParkingRequest request) throws Exception;
}
