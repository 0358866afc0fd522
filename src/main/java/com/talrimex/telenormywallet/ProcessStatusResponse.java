package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.parking.model.ParkingDetails;

import java.util.List;

/**
 * The parking gateway's answer to ParkingApi.fetchProcessStatus: its result code and the user's
 * parkings running at that location (ActiveParkings, read like a start reply's).
 */
public class ProcessStatusResponse {
    public final int resultCode;
    public final List<ParkingDetails> activeParkings;

    /**
     * Both values are stored as given. The list is not copied and may be null.
     */
    public ProcessStatusResponse(int resultCode, List<ParkingDetails> activeParkings) {
        this.resultCode = resultCode;
        this.activeParkings = activeParkings;
    }
}
