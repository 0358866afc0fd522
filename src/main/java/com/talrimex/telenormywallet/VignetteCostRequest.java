package com.talrimex.telenormywallet;

import java.util.Date;

/**
 * NMFR gateway VignetteCost: the cost of a vignette type for a vehicle from a start date (the
 * answer also lists the vehicle's active vignettes).
 */
public class VignetteCostRequest {

    public final ClientCredentials vehicle;
    public final int vignetteTypeId;
    public final Date validityStart;

    /**
     * Values are kept as given and nothing is checked. validityStart is the caller's Date object,
     * so later changes to it show here.
     */
    public VignetteCostRequest(ClientCredentials vehicle, int vignetteTypeId, Date validityStart) {
        this.vehicle = vehicle;
        this.vignetteTypeId = vignetteTypeId;
        this.validityStart = validityStart;
    }
}
