/*
 * Holds one start-parking reply, assembled through Builder: the caller sets the fields it has, and
 * build() copies them into the response's final fields. Fields left unset keep their defaults, so
 * resultCode is 0 and the others are null. The activeParkings list is stored by reference, not
 * copied, so later changes made through that same list object show in the response.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.common.model.CmnId;
import com.melrebex.sdk.core.engine.thin.parking.model.ParkingDetails;

import java.util.List;

/**
 * The parking gateway's answer to a start (ParkingService.startParking; read by
 * ParkingDetailsParser2): its result code, the NMFR transaction id, the started process's CmnId
 * (null when none), the requested parking and the vehicle's active parkings.
 */
public class StartParkingResponse {
    public final int resultCode;
    public final String trxId;
    public final CmnId cmnId;
    public final ParkingDetails details;
    /**
     * This is the same list object the builder held when build() ran.
     */
    public final List<ParkingDetails> activeParkings;

    public StartParkingResponse(Builder builder) {
        resultCode = builder.resultCode;
        trxId = builder.trxId;
        cmnId = builder.cmnId;
        details = builder.details;
        activeParkings = builder.activeParkings;
    }

    /**
     * A builder can be reused. Each build() makes a new response from the builder's current
     * values, and its public fields can also be set directly.
     */
    public static class Builder {
        public int resultCode;
        public String trxId;
        public CmnId cmnId;
        public ParkingDetails details;
        public List<ParkingDetails> activeParkings;

        public Builder setResultCode(int resultCode) {
            this.resultCode = resultCode;
            return this;
        }

        public Builder setTrxId(String trxId) {
            this.trxId = trxId;
            return this;
        }

        public Builder setCmnId(CmnId cmnId) {
            this.cmnId = cmnId;
            return this;
        }

        public Builder setDetails(ParkingDetails details) {
            this.details = details;
            return this;
        }

        public Builder setActiveParkings(List<ParkingDetails> activeParkings) {
            this.activeParkings = activeParkings;
            return this;
        }

        public StartParkingResponse build() {
            return new StartParkingResponse(this);
        }
    }
}
