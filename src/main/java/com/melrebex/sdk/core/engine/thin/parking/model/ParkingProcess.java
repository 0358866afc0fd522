package com.melrebex.sdk.core.engine.thin.parking.model;

import com.melrebex.sdk.core.engine.thin.common.ThinClientProcessType;
import com.melrebex.sdk.core.engine.thin.common.model.PaymentDetails;
import com.melrebex.sdk.core.engine.thin.common.processes.ThinClientProcess;
import com.google.auto.value.AutoValue;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.Date;

/**
 * The main type of the parking. The implementations will extend this type.
 */
@AutoValue
public abstract class ParkingProcess extends ThinClientProcess implements Serializable {

    /**
     * The builder also carries the inherited ThinClientProcess properties, which must be filled in
     * before build().
     */
    public static ParkingProcessBuilder builder() {
        return new AutoValue_ParkingProcess.AutoValueParkingProcessBuilder();
    }

    /**
     * Timeout date of the parking process
     *
     * @return Timeout date
     */
    @NonNull
    public abstract Date getTimeoutDate();

    /**
     * The details of the parking
     *
     * @return Parking details
     */
    @NonNull
    public abstract ParkingDetails getParkingDetails();

    /**
     * Null when no payment information is attached to the parking.
     */
    @Nullable
    public abstract PaymentDetails getPaymentDetails();

    /**
     * Fixed for every instance, so it is not a builder property.
     */
    @Override
    @NonNull
    public ThinClientProcessType getType() {
        return ThinClientProcessType.PARKING;
    }

    /**
     * The parking process builder
     */
    @AutoValue.Builder
    public static abstract class ParkingProcessBuilder extends ThinClientProcess.Builder<ParkingProcess, ParkingProcessBuilder> {
        /**
         * Sets timeoutDate despite the parameter name.
         */
        public abstract ParkingProcessBuilder timeoutDate(@NonNull Date startTime);

        public abstract ParkingProcessBuilder parkingDetails(@NonNull ParkingDetails details);

        public abstract ParkingProcessBuilder paymentDetails(@Nullable PaymentDetails details);
    }
}
