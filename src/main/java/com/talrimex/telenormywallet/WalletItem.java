/*
 * Immutable value with five non-null string properties, built through an AutoValue-generated
 * builder that also supplies equals, hashCode and toString.
 */
package com.talrimex.telenormywallet;

import com.google.auto.value.AutoValue;
import androidx.annotation.NonNull;

@AutoValue
public abstract class WalletItem {
    /**
     * Each call starts an empty builder; build() fails if any of the five properties was never
     * set.
     */
    public static Builder builder() {
        return new AutoValue_WalletItem.Builder();
    }

    @NonNull
    public abstract String city();

    @NonNull
    public abstract String country();

    @NonNull
    public abstract String name();

    @NonNull
    public abstract String street();

    @NonNull
    public abstract String zipCode();

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract WalletItem build();

        /**
         * Setters on AutoValue's generated builder reject null for these non-nullable properties.
         */
        public abstract Builder setCity(@NonNull String city);

        public abstract Builder setCountry(@NonNull String country);

        public abstract Builder setName(@NonNull String name);

        public abstract Builder setStreet(@NonNull String street);

        public abstract Builder setZipCode(@NonNull String zipCode);

    }

}
