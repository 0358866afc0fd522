/*
 * Immutable AutoValue record of the name, address and contact data passed when parking starts,
 * created through the builder generated in AutoValue_ParkingRequestParams. Email and vatin may be
 * null. For the other fields, build throws IllegalStateException if one was never set, and the
 * generated setters reject a null value with NullPointerException.
 */
package com.talrimex.telenormywallet;

import com.google.auto.value.AutoValue;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@AutoValue
public abstract class ParkingRequestParams {

    @NonNull
    public abstract String getCity();
    @NonNull
    public abstract String getCountry();
    @Nullable
    public abstract String getEmail();
    @NonNull
    public abstract String getName();
    @NonNull
    public abstract String getStreet();
    @Nullable
    public abstract String getVatin();
    @NonNull
    public abstract String getZipCode();

    public static Builder builder() {
        return new AutoValue_ParkingRequestParams.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setCity(@NonNull String city);
        public abstract Builder setCountry(@NonNull String country);
        public abstract Builder setEmail(@Nullable String email);
        public abstract Builder setName(@NonNull String name);
        public abstract Builder setStreet(@NonNull String street);
        public abstract Builder setVatin(@Nullable String vatin);
        public abstract Builder setZipCode(@NonNull String zipCode);
        public abstract ParkingRequestParams build();
    }
}
