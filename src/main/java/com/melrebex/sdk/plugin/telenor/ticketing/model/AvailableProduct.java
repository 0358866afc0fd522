/*
 * Immutable value describing a product offered for purchase, built through the nested builder or
 * read from JSON by the Gson adapter that AutoValue generates. Every property except baseProduct
 * may be absent and then reads as null. baseProduct carries the shared product data that a
 * PurchasedProduct also holds. Two values are equal when all properties are equal, including
 * nested cities, tags and the base product.
 */
package com.melrebex.sdk.plugin.telenor.ticketing.model;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.List;

/**
 * Only baseProduct is required: build() fails when it was never set, and setBaseProduct rejects
 * null.
 */
@AutoValue
public abstract class AvailableProduct implements Serializable {
    /**
     * Boxed Boolean, so a missing JSON field reads as null rather than false. Unbox only after a
     * null check, since unboxing null throws NullPointerException.
     */
    @Nullable
    public abstract Boolean availableForCorporation();

    @Nullable
    public abstract List<City> cities();

    @NonNull
    public abstract BaseProduct baseProduct();

    @Nullable
    public abstract Boolean marketable();

    @Nullable
    public abstract Boolean needVehicleDetails();

    @Nullable
    public abstract String ownerAddress();

    @Nullable
    public abstract String ownerPhone();

    @Nullable
    public abstract List<RelatedTag> relatedTags();

    @Nullable
    public abstract String productDescription();

    @Nullable
    public abstract String productShortDescription();

    @Nullable
    public abstract String productUniquePrefix();

    @Nullable
    public abstract Boolean stornoAvailable();

    /**
     * Null means the field was absent, which is distinct from zero.
     */
    @Nullable
    public abstract Integer tokenMaxDeviceChange();

    /**
     * Returns a fresh builder with every property unset; set baseProduct before calling build().
     */
    public static AvailableProductBuilder builder() {
        return new $AutoValue_AvailableProduct.Builder();
    }

    /**
     * Adapter that reads and writes this type as JSON. Nested City, RelatedTag and BaseProduct
     * values are handled by the adapters that the passed Gson supplies.
     */
    public static TypeAdapter<AvailableProduct> typeAdapter(Gson gson) {
        return new AutoValue_AvailableProduct.AvailableProductTypeAdapter(gson);
    }

    @AutoValue.Builder
    abstract public static class AvailableProductBuilder {
        public abstract AvailableProductBuilder setAvailableForCorporation(@Nullable Boolean availableForCorporation);

        public abstract AvailableProductBuilder setCities(@Nullable List<City> cities);

        public abstract AvailableProductBuilder setBaseProduct(@NonNull BaseProduct baseProduct);

        public abstract AvailableProductBuilder setMarketable(@Nullable Boolean marketable);

        public abstract AvailableProductBuilder setNeedVehicleDetails(@Nullable Boolean needVehicleDetails);

        public abstract AvailableProductBuilder setOwnerAddress(@Nullable String ownerAddress);

        public abstract AvailableProductBuilder setOwnerPhone(@Nullable String ownerPhone);

        public abstract AvailableProductBuilder setRelatedTags(@Nullable List<RelatedTag> relatedTags);

        public abstract AvailableProductBuilder setProductDescription(@Nullable String productDescription);

        public abstract AvailableProductBuilder setProductShortDescription(@Nullable String productShortDescription);

        public abstract AvailableProductBuilder setProductUniquePrefix(@Nullable String productUniquePrefix);

        public abstract AvailableProductBuilder setStornoAvailable(@Nullable Boolean stornoAvailable);

        public abstract AvailableProductBuilder setTokenMaxDeviceChange(@Nullable Integer tokenMaxDeviceChange);

        public abstract AvailableProduct build();
    }
}
