package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.common.model.CmnId;

import java.util.UUID;

/**
 * Asks the parking gateway about one parking by its CmnId (ParkingApi.fetchParkingInfo).
 */
public class ParkingInfoRequest extends UuidHolder {
    public final CmnId cmnId;

    public ParkingInfoRequest(UUID uuid, CmnId cmnId) {
        // UuidHolder keeps the UUID. The info query writes it back through getUuid in its
        // metadata.
        super(uuid);
        this.cmnId = cmnId;
    }
}
