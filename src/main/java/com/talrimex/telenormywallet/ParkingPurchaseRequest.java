/*
 * Request for a parking purchase. The nested Builder collects values through chained setters, and
 * build() passes the builder to the constructor. The constructor hands the uuid to UuidHolder and
 * copies the rest into final fields. Zone, vehicle, category and invoice type go through
 * requireNonNull; billing address, mailing address and reference are optional; mpId is filled in
 * afterwards.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.parking.model.InvoiceType;
import com.melrebex.sdk.core.engine.thin.parking.model.ParkingCategory;
import com.melrebex.sdk.core.engine.thin.parking.model.Vehicle;

import java.util.UUID;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Built through Builder; every field except mpId is final and fixed at construction.
 */
public class ParkingPurchaseRequest extends UuidHolder {

    /**
     * Fields are public and each setter returns this for chaining. build() can be called
     * repeatedly, and each call produces a new request from the current values.
     */
    public static class Builder {

        /**
         * Not checked by this class's constructor; it is passed straight to the UuidHolder
         * superclass.
         */
        public UUID uuid;
        public String zoneId;
        public Vehicle vehicle;
        public ParkingCategory category;
        public InvoiceType invoiceType;
        public ParkingRequestParams billingAddress;
        public WalletItem mailingAddress;
        public String reference;

        public Builder() {
        }

        public ParkingPurchaseRequest build() {
            return new ParkingPurchaseRequest(this);
        }

        /**
         * Static accessors that read the builder's fields; the request constructor uses them
         * rather than reading the fields directly.
         */
        public static UUID getUuid(Builder builder) {
            return builder.uuid;
        }

        public Builder setUuid(@NonNull UUID uuid) {
            this.uuid = uuid;
            return this;
        }

        public static String getZoneId(Builder builder) {
            return builder.zoneId;
        }

        public Builder setZoneId(@NonNull String zoneId) {
            this.zoneId = zoneId;
            return this;
        }

        public static Vehicle getVehicle(Builder builder) {
            return builder.vehicle;
        }

        public Builder setVehicle(@NonNull Vehicle vehicle) {
            this.vehicle = vehicle;
            return this;
        }

        public static ParkingCategory getCategory(Builder builder) {
            return builder.category;
        }

        public Builder setCategory(@NonNull ParkingCategory category) {
            this.category = category;
            return this;
        }

        public static InvoiceType getInvoiceType(Builder builder) {
            return builder.invoiceType;
        }

        public Builder setInvoiceType(@NonNull InvoiceType invoiceType) {
            this.invoiceType = invoiceType;
            return this;
        }

        public static ParkingRequestParams getBillingAddress(Builder builder) {
            return builder.billingAddress;
        }

        public Builder setBillingAddress(@Nullable ParkingRequestParams billingAddress) {
            this.billingAddress = billingAddress;
            return this;
        }

        public static WalletItem getMailingAddress(Builder builder) {
            return builder.mailingAddress;
        }

        public Builder setMailingAddress(@Nullable WalletItem mailingAddress) {
            this.mailingAddress = mailingAddress;
            return this;
        }

        public static String getReference(Builder builder) {
            return builder.reference;
        }

        /**
         * Copied unchanged into the request, so null or any string is accepted.
         */
        public Builder setReference(String reference) {
            this.reference = reference;
            return this;
        }
    }

    @NonNull
    public final String zoneId;
    @NonNull
    public final Vehicle vehicle;
    @NonNull
    public final ParkingCategory category;
    @NonNull
    public final InvoiceType invoiceType;
    @Nullable
    public final ParkingRequestParams billingAddress;
    @Nullable
    public final WalletItem mailingAddress;
    @Nullable
    public final String reference;

    /**
     * Not filled by the constructor; assigned afterwards through setMpId.
     */
    @NonNull
    public String mpId;

    /**
     * References are copied once, so later setter calls on the builder leave a request that is
     * already built unchanged, although the referenced objects themselves are shared.
     */
    public ParkingPurchaseRequest(Builder builder) {
        super(Builder.getUuid(builder));

        // zoneId, vehicle, category and invoiceType pass through CommonUtils.requireNonNull;
        // billingAddress, mailingAddress and reference below are copied as given and may be null.
        zoneId = MelrebexUtils.requireNonNull(Builder.getZoneId(builder));
        vehicle = MelrebexUtils.requireNonNull(Builder.getVehicle(builder));
        category = MelrebexUtils.requireNonNull(Builder.getCategory(builder));
        invoiceType = MelrebexUtils.requireNonNull(Builder.getInvoiceType(builder));
        billingAddress = Builder.getBillingAddress(builder);
        mailingAddress = Builder.getMailingAddress(builder);
        reference = Builder.getReference(builder);
    }

    /**
     * mpId stays null until this is called; later calls overwrite it, and the last value is kept.
     */
    public void setMpId(String mpId) {
        this.mpId = mpId;
    }
}
