/*
 * Immutable description of a transport route for a BaseProduct: departure and arrival stations,
 * each with an id and a name, the line id and name, and a combined flag. Every property is
 * nullable and is read by the generated Gson adapter, which leaves absent fields null.
 */
package com.melrebex.sdk.plugin.telenor.ticketing.model;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import androidx.annotation.Nullable;

import java.io.Serializable;

@AutoValue
public abstract class TransportDistanceDetails implements Serializable {
    /**
     * Station names and ids are separate properties; nothing here checks that a name matches its
     * id.
     */
    @Nullable
    public abstract String arrivalStationName();

    @Nullable
    public abstract String arrivalTransportStationId();

    /**
     * Boxed, so null stands for an absent flag; unboxing null throws NullPointerException.
     */
    @Nullable
    public abstract Boolean combined();

    @Nullable
    public abstract String departureStationName();

    @Nullable
    public abstract String departureTransportStationId();

    /**
     * The line id and name may be set independently of the stations and of each other.
     */
    @Nullable
    public abstract String transportLineId();

    @Nullable
    public abstract String transportLineName();

    /**
     * No property is required, so a partly filled route still builds.
     */
    public static TransportDistanceDetailsBuilder builder() {
        return new $AutoValue_TransportDistanceDetails.TransportDistanceDetailsBuilder();
    }

    public static TypeAdapter<TransportDistanceDetails> typeAdapter(Gson gson) {
        return new AutoValue_TransportDistanceDetails.TransportDistanceDetailsTypeAdapter(gson);
    }

    @AutoValue.Builder
    abstract public static class TransportDistanceDetailsBuilder {
        public abstract TransportDistanceDetailsBuilder setArrivalStationName(@Nullable String arrivalStationName);

        public abstract TransportDistanceDetailsBuilder setArrivalTransportStationId(@Nullable String arrivalTransportStationId);

        public abstract TransportDistanceDetailsBuilder setCombined(@Nullable Boolean combined);

        public abstract TransportDistanceDetailsBuilder setDepartureStationName(@Nullable String departureStationName);

        public abstract TransportDistanceDetailsBuilder setDepartureTransportStationId(@Nullable String departureTransportStationId);

        public abstract TransportDistanceDetailsBuilder setTransportLineId(@Nullable String transportLineId);

        public abstract TransportDistanceDetailsBuilder setTransportLineName(@Nullable String transportLineName);

        public abstract TransportDistanceDetails build();
    }
}
