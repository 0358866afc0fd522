package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.common.mpin.MPin;

import java.util.UUID;

/**
 * Pays the parking of the payment process with this id for the given minutes, confirmed with the
 * MPIN (ParkingApi.payParking).
 */
public class PayParkingRequest extends UuidHolder {
    public final String processId;
    public final int minutes;
    public final MPin mPin;

    /**
     * The uuid goes to UuidHolder. No value is checked here, so a zero or negative minutes value
     * is sent as given.
     */
    public PayParkingRequest(UUID uuid, String processId, int minutes, MPin mPin) {
        super(uuid);
        this.processId = processId;
        this.minutes = minutes;
        this.mPin = mPin;
    }
}
