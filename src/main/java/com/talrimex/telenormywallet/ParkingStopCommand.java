package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.common.model.CmnId;

import java.util.UUID;

/**
 * Stops the parking process with this CmnId (ParkingStopCommandSerializer writes it as a
 * ParkingStopCommandRequest).
 */
public class ParkingStopCommand extends UuidHolder {
    public final CmnId cmnId;

    public ParkingStopCommand(UUID uuid, CmnId cmnId) {
        super(uuid);
        // A null CmnId is rejected at construction, before the serializer ever writes it.
        this.cmnId = Preconditions3.checkNotNull(cmnId);
    }

    public CmnId getCmnId() {
        return cmnId;
    }
}
