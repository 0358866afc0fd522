/*
 * Holds one past parking purchase as an immutable, serializable value. Instances come only from
 * the nested Builder: callers chain setters and then call build, and the private constructor
 * copies the builder's values into final fields.
 */
package com.melrebex.app.parking.data;

import com.melrebex.app.vehicle.LicensePlate;
import com.talrimex.telenormywallet.MelrebexUtils;

import java.io.Serializable;
import java.util.Date;

/**
 * A parking history record.
 */
public class ParkingHistoryItem implements Serializable {
    /**
     * Changing this makes instances serialized under the old value unreadable.
     */
    private static final long serialVersionUID = 1;

    public final int mId;

    /**
     * Each setter returns the same builder so calls can chain. Unset fields keep their defaults,
     * which are 0 for id and null for the rest.
     */
    public static final class Builder {
        private int id;
        private LicensePlate licensePlate;
        private VehicleType vehicleType;
        private String zone;
        private Date purchaseTime;

        public ParkingHistoryItem build() {
            return new ParkingHistoryItem(this);
        }

        public Builder setId(int id) {
            this.id = id;
            return this;
        }

        public Builder setLicensePlate(LicensePlate licensePlate) {
            this.licensePlate = licensePlate;
            return this;
        }

        public Builder setVehicleType(VehicleType vehicleType) {
            this.vehicleType = vehicleType;
            return this;
        }

        public Builder setZone(String zone) {
            this.zone = zone;
            return this;
        }

        public Builder setPurchaseTime(Date purchaseTime) {
            this.purchaseTime = purchaseTime;
            return this;
        }
    }

    public final LicensePlate mLicensePlate;

    public final VehicleType mVehicleType;

    public final String mZone;

    public final Date mPurchaseTime;

    /**
     * The id is taken as is, and is 0 if never set. The plate, vehicle type, zone and purchase
     * time each pass through requireNonNull, so all four must be set before build.
     */
    private ParkingHistoryItem(Builder builder) {
        mId = builder.id;
        mLicensePlate = MelrebexUtils.requireNonNull(builder.licensePlate);
        mVehicleType = MelrebexUtils.requireNonNull(builder.vehicleType);
        mZone = MelrebexUtils.requireNonNull(builder.zone);
        mPurchaseTime = MelrebexUtils.requireNonNull(builder.purchaseTime);
    }
}
