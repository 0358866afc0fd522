/*
 * Immutable value that describes a ticket purchase: client id, product, token, version data,
 * quantity, start of validity, and an optional vehicle, required identifier, distance details and
 * language. It is created only through Builder, whose instance comes from PurchaseRequest2. Under
 * AutoValue rules, every property not marked @Nullable must be set before build, and the @Nullable
 * ones may be left unset.
 */
package com.talrimex.telenormywallet;

import com.google.auto.value.AutoValue;
import com.melrebex.sdk.plugin.telenor.ticketing.model.AvailableProduct;
import com.melrebex.sdk.plugin.telenor.ticketing.model.RequiredIdentifier;
import com.melrebex.sdk.plugin.telenor.ticketing.model.TransportDistanceDetails;

import java.util.Date;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Ticketing request that buys a product; the token is the one-time token the login service issues
 * for the MPIN. PurchaseRequest2 is its generated value class.
 */
@AutoValue
public abstract class PurchaseRequest {
    @NonNull
    public abstract String getClientId();

    @NonNull
    public abstract AvailableProduct getProduct();

    @NonNull
    public abstract String getToken();

    /**
     * Optional; not every purchase names a vehicle.
     */
    @Nullable
    public abstract VehicleDetails getVehicle();

    @NonNull
    public abstract String getPcVersion();

    @NonNull
    public abstract Date getPcUpdateTimestamp();

    @NonNull
    public abstract Integer getQuantity();

    /**
     * The start of validity is required, unlike the optional identifier and distance details
     * below.
     */
    @NonNull
    public abstract Date getValidityStart();

    @Nullable
    public abstract RequiredIdentifier getRequiredIdentifier();

    @Nullable
    public abstract TransportDistanceDetails getTransportDistanceDetails();

    @Nullable
    public abstract String getLanguage();

    public static Builder builder() {
        // The concrete builder, with its checks at build, is PurchaseRequest2's.
        return new PurchaseRequest2.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setClientId(String clientId);

        public abstract Builder setProduct(AvailableProduct product);

        public abstract Builder setToken(String token);

        public abstract Builder setVehicle(@Nullable VehicleDetails vehicle);

        public abstract Builder setPcVersion(String pcVersion);

        public abstract Builder setPcUpdateTimestamp(Date pcUpdateTimestamp);

        public abstract Builder setQuantity(Integer quantity);

        public abstract Builder setValidityStart(Date validityStart);

        public abstract Builder setRequiredIdentifier(@Nullable RequiredIdentifier requiredIdentifier);

        public abstract Builder setTransportDistanceDetails(@Nullable TransportDistanceDetails transportDistanceDetails);

        public abstract Builder setLanguage(@Nullable String language);

        public abstract PurchaseRequest build();
    }
}
