/*
 * Describes one vignette as an immutable value built through the nested builder: licence plate,
 * vehicle and vignette types, validity start, start time and a pre-order flag.
 * CurrentPurchaseRepository assembles one from stored columns in toPurchase, and startPurchase
 * writes its fields back into the current purchase row.
 */
package com.melrebex.app.vignette.data;

import com.melrebex.app.vehicle.LicensePlate;
import com.talrimex.telenormywallet.Preconditions3;

import java.io.Serializable;
import java.util.Date;

public class Vignette implements Serializable {
    private static final long serialVersionUID = 1L;
    public final LicensePlate mLicensePlate;
    public final VehicleType mVehicleType;
    public final VignetteType mVignetteType;
    public final Date mVignetteValidityStart;
    public final Date mStartTime;
    public final boolean mPreOrder;

    /**
     * Every field except the pre-order flag goes through Preconditions3.checkNotNull; the flag is
     * a primitive and reads false when setPreOrder was never called.
     */
    private Vignette(VignetteBuilder builder) {
        mLicensePlate = Preconditions3.checkNotNull(VignetteBuilder.getLicensePlate(builder));
        mVehicleType = Preconditions3.checkNotNull(VignetteBuilder.getVehicleType(builder));
        mVignetteType = Preconditions3.checkNotNull(VignetteBuilder.getVignetteType(builder));
        mVignetteValidityStart = Preconditions3.checkNotNull(VignetteBuilder.getValidityStart(builder));
        mStartTime = Preconditions3.checkNotNull(VignetteBuilder.getStartTime(builder));
        mPreOrder = VignetteBuilder.getPreOrder(builder);
    }

    /**
     * Builder fields are public and each setter returns this for chaining. Nothing is checked
     * until build() runs the private constructor, which reads values through the static getters
     * below.
     */
    public final static class VignetteBuilder {
        public LicensePlate licensePlate;
        public VehicleType vehicleType;
        public VignetteType vignetteType;
        public Date validityStart;
        public Date startTime;
        public boolean preOrder;

        public VignetteBuilder setLicensePlate(LicensePlate licensePlate) {
            this.licensePlate = licensePlate;
            return this;
        }

        public VignetteBuilder setVehicleType(VehicleType vehicleType) {
            this.vehicleType = vehicleType;
            return this;
        }

        public VignetteBuilder setVignetteType(VignetteType vignetteType) {
            this.vignetteType = vignetteType;
            return this;
        }

        /**
         * The value passed here becomes mVignetteValidityStart on the built vignette.
         */
        public VignetteBuilder setValidityStart(Date usageTime) {
            this.validityStart = usageTime;
            return this;
        }

        /**
         * toPurchase passes the stored purchase time here, and the same time also serves as the
         * validity start when none was stored.
         */
        public VignetteBuilder setStartTime(Date startTime) {
            this.startTime = startTime;
            return this;
        }

        public VignetteBuilder setPreOrder(boolean preOrder) {
            this.preOrder = preOrder;
            return this;
        }

        public Vignette build() {
            return new Vignette(this);
        }

        public static LicensePlate getLicensePlate(VignetteBuilder builder) {
            return builder.licensePlate;
        }

        public static VehicleType getVehicleType(VignetteBuilder builder) {
            return builder.vehicleType;
        }

        public static VignetteType getVignetteType(VignetteBuilder builder) {
            return builder.vignetteType;
        }

        public static Date getValidityStart(VignetteBuilder builder) {
            return builder.validityStart;
        }

        public static Date getStartTime(VignetteBuilder builder) {
            return builder.startTime;
        }

        public static boolean getPreOrder(VignetteBuilder builder) {
            return builder.preOrder;
        }
    }
}
