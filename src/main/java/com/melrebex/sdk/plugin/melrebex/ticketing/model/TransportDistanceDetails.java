/*
 * Immutable, serializable description of a transport leg: departure and arrival station names and
 * ids, the line id and name, and a combined flag. Objects are made with builder() and its setters,
 * or read and written as JSON by the Gson adapter from typeAdapter(gson). Every property is
 * nullable, so any subset of setters may be called before build() and the rest stay null.
 */
package com.melrebex.sdk.plugin.melrebex.ticketing.model;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import androidx.annotation.Nullable;

import java.io.Serializable;

@AutoValue
public abstract class TransportDistanceDetails implements Serializable {

    @Nullable
    public abstract String DepartureStationName();

    @Nullable
    public abstract String DepartureTransportStationId();

    @Nullable
    public abstract String ArrivalStationName();

    @Nullable
    public abstract String ArrivalTransportStationId();

    @Nullable
    public abstract String TransportLineId();

    @Nullable
    public abstract String TransportLineName();

    /**
     * Boxed Boolean with three possible states: true, false, or null when it was never set, so
     * callers must check for null before unboxing it into a boolean.
     */
    @Nullable
    public abstract Boolean Combined();

    public static Builder builder() {
        // This is how AutoValue works. It creates implementation class with it's own builder implementation
        return new $AutoValue_TransportDistanceDetails.TransportDistanceDetailsBuilder();
    }

    // Json auto parsing by gson
    public static TypeAdapter<TransportDistanceDetails> typeAdapter(Gson gson) {
        return new AutoValue_TransportDistanceDetails.TransportDistanceDetailsTypeAdapter(gson);
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder setDepartureStationName(@Nullable String departureStationName);

        public abstract Builder setDepartureTransportStationId(@Nullable String departureTransportStationId);

        public abstract Builder setArrivalStationName(@Nullable String arrivalStationName);

        public abstract Builder setArrivalTransportStationId(@Nullable String arrivalTransportStationId);

        public abstract Builder setTransportLineId(@Nullable String transportLineId);

        public abstract Builder setTransportLineName(@Nullable String transportLineName);

        public abstract Builder setCombined(@Nullable Boolean combined);

        public abstract TransportDistanceDetails build();
    }
}
