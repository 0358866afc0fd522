package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.parking.model.ParkingProcess;

/**
 * The parking gateway's answer to ParkingApi.fetchProcessDetails: the parking process of that id
 * (the ProcessQuery's Process, read by ParkingProcessParser), null when the gateway has none.
 */
public class ProcessDetailsResponse {
    public final ParkingProcess process;

    /**
     * process may be null when the gateway has none, so callers must check it.
     */
    public ProcessDetailsResponse(ParkingProcess process) {
        this.process = process;
    }
}
