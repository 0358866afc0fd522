package com.melrebex.sdk.core.engine.thin.parking.model;

import com.google.auto.value.AutoValue;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Details of the parking. This is meant to be a read-only type
 */
@AutoValue
@SuppressWarnings("WeakerAccess")
public abstract class ParkingDetails implements Serializable {

    /**
     * Each call returns a new, empty builder.
     */
    public static ParkingDetailsBuilder builder() {
        return new AutoValue_ParkingDetails.AutoValueParkingDetailsBuilder();
    }

    /**
     * The current status of the parking.
     *
     * @return Parking status
     */
    @NonNull
    public abstract ParkingStatus parkingStatus();

    /**
     * The category of the parking.
     *
     * @return Parking category
     */
    @NonNull
    public abstract ParkingCategory parkingCategory();

    /**
     * Date and time when the parking starts.
     *
     * @return Date
     */
    @NonNull
    public abstract Date startTime();

    /**
     * Date and time when the parking will end automatically
     *
     * @return Date
     */
    @Nullable
    public abstract Date expectedEndTime();

    /**
     * Date and time when the parking ends.
     *
     * @return Date
     */
    @Nullable
    public abstract Date endTime();

    /**
     * @return information about zone
     */
    @NonNull
    public abstract ZoneData zoneData();

    /**
     * The maximum length the parking can be active.
     *
     * @return Length of the parking
     */
    @NonNull
    public abstract Integer maximumLength();

    /**
     * The maximum cost the parking can do.
     *
     * @return Money value
     */
    @NonNull
    public abstract BigDecimal maximumCost();

    /**
     * The current cost calculated so far.
     *
     * @return Money value
     */
    @Nullable
    public abstract BigDecimal cost();

    /**
     * Additional comfort fee for the zone.
     *
     * @return Money value
     */
    @Nullable
    public abstract BigDecimal comfortCost();

    /**
     * Number of products if it is fix price.
     *
     * @return Number of products to pay
     */
    @Nullable
    public abstract Integer quantity();

    /**
     * The vehicle that is being parked.
     *
     * @return Vehicle object
     */
    @NonNull
    public abstract Vehicle vehicle();

    /**
     * The reason why the parking was stopped (if it was stopped).
     *
     * @return StopReason value
     */
    @Nullable
    public abstract StopReason stopReason();

    /**
     * The transaction ID provided by NMFR.
     *
     * @return Transaction ID
     */
    @NonNull
    public abstract String nmfrTrxId();

    /**
     * The transaction ID provided by the bank.
     *
     * @return String value
     */
    @Nullable
    public abstract String bankTrxId();

    /**
     * Reservation number or ID of the offsite parking ticket (optional)
     *
     * @return Transaction ID
     */
    @Nullable
    public abstract String offsiteParkingTicketId();

    /**
     * The parking details builder
     */
    @AutoValue.Builder
    public static abstract class ParkingDetailsBuilder {

        public abstract ParkingDetailsBuilder parkingStatus(@NonNull ParkingStatus parkingStatus);

        public abstract ParkingDetailsBuilder parkingCategory(@NonNull ParkingCategory parkingCategory);

        public abstract ParkingDetailsBuilder startTime(@NonNull Date startTime);

        /**
         * Sets expectedEndTime despite the parameter name.
         */
        public abstract ParkingDetailsBuilder expectedEndTime(@Nullable Date maximumEndTime);

        public abstract ParkingDetailsBuilder endTime(@Nullable Date endTime);

        public abstract ParkingDetailsBuilder zoneData(@NonNull ZoneData zoneData);

        public abstract ParkingDetailsBuilder maximumLength(@NonNull Integer maximumLength);

        public abstract ParkingDetailsBuilder maximumCost(@NonNull BigDecimal maximumCost);

        public abstract ParkingDetailsBuilder cost(@Nullable BigDecimal cost);

        public abstract ParkingDetailsBuilder comfortCost(@Nullable BigDecimal comfortCost);

        public abstract ParkingDetailsBuilder quantity(@Nullable Integer quantity);

        public abstract ParkingDetailsBuilder vehicle(@NonNull Vehicle vehicle);

        public abstract ParkingDetailsBuilder stopReason(@Nullable StopReason stopReason);

        /**
         * A parking cannot be built without the transaction ID, even while it is still starting.
         */
        public abstract ParkingDetailsBuilder nmfrTrxId(@NonNull String nmfrTrxId);

        public abstract ParkingDetailsBuilder bankTrxId(@Nullable String bankTrxId);

        public abstract ParkingDetailsBuilder offsiteParkingTicketId(@Nullable String offsiteParkingTicketId);

        /**
         * Throws IllegalStateException if a required property was never set.
         */
        public abstract ParkingDetails build();
    }
}
