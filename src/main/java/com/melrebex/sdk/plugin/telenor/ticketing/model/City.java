/*
 * Immutable city entry of an offered product, holding an id, a name and the product owners tied to
 * it. All three are nullable, and JSON reading goes through the generated Gson adapter.
 */
package com.melrebex.sdk.plugin.telenor.ticketing.model;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.List;

@AutoValue
public abstract class City implements Serializable {
    @Nullable
    public abstract String cityId();

    @Nullable
    public abstract String cityName();

    /**
     * Owners are read through the ProductOwner adapter of the same Gson; null and empty lists are
     * unequal.
     */
    @Nullable
    public abstract List<ProductOwner> productOwners();

    public static CityBuilder builder() {
        return new $AutoValue_City.CityBuilder();
    }

    public static TypeAdapter<City> typeAdapter(Gson gson) {
        return new AutoValue_City.CityTypeAdapter(gson);
    }

    @AutoValue.Builder
    abstract public static class CityBuilder {
        public abstract CityBuilder setCityId(@Nullable String cityId);

        public abstract CityBuilder setCityName(@Nullable String cityName);

        public abstract CityBuilder setProductOwners(@Nullable List<ProductOwner> productOwners);

        public abstract City build();
    }
}
