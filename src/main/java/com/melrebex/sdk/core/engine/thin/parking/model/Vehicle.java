package com.melrebex.sdk.core.engine.thin.parking.model;

import com.google.auto.value.AutoValue;
import androidx.annotation.NonNull;

import java.io.Serializable;

/**
 * The class contains vehicle's related data.
 */
@AutoValue
public abstract class Vehicle implements Serializable {

    /**
     * Pinned so serialized vehicles stay readable while the class keeps compatible fields.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Both licensePlate and countryCode must be set before build().
     */
    public static VehicleBuilder builder() {
        return new AutoValue_Vehicle.AutoValueVehicleBuilder();
    }

    /**
     * The license plate of the vehicle.
     *
     * @return String object
     */
    @NonNull
    public abstract String licensePlate();


    /**
     * The country code of the vehicle.
     *
     * @return String object
     */
    @NonNull
    public abstract String countryCode();

    /**
     * Builder for Vehicle; build() fails if a required property was never set.
     */
    @AutoValue.Builder
    public static abstract class VehicleBuilder {

        public abstract VehicleBuilder licensePlate(@NonNull String licensePlate);

        public abstract VehicleBuilder countryCode(@NonNull String countryCode);

        public abstract Vehicle build();
    }
}
