package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.parking.model.ParkingDetails;

/**
 * The parking gateway's answer about one parking (ParkingService.getParkingInfo; read by
 * ParkingDetailsParser): the ResultCode text and the parking's details.
 */
public class ParkingInfoResponse {
    /**
     * Kept as the reply's text. The status query instead reads ResultCode as a required integer.
     */
    public final String resultCode;
    public final ParkingDetails details;

    public ParkingInfoResponse(String resultCode, ParkingDetails details) {
        this.resultCode = resultCode;
        this.details = details;
    }
}
