/*
 * Immutable pair of owner id and owner name, listed under a City. Both are nullable, and the
 * generated Gson adapter reads absent fields as null.
 */
package com.melrebex.sdk.plugin.telenor.ticketing.model;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import androidx.annotation.Nullable;

import java.io.Serializable;

@AutoValue
public abstract class ProductOwner implements Serializable {
    @Nullable
    public abstract String ownerId();

    @Nullable
    public abstract String ownerName();

    /**
     * No property is required, so build() succeeds on an empty builder; equality compares both
     * fields.
     */
    public static ProductOwnerBuilder builder() {
        return new $AutoValue_ProductOwner.ProductOwnerBuilder();
    }

    public static TypeAdapter<ProductOwner> typeAdapter(Gson gson) {
        return new AutoValue_ProductOwner.ProductOwnerTypeAdapter(gson);
    }

    @AutoValue.Builder
    abstract public static class ProductOwnerBuilder {
        public abstract ProductOwnerBuilder setOwnerId(@Nullable String ownerId);

        public abstract ProductOwnerBuilder setOwnerName(@Nullable String ownerName);

        public abstract ProductOwner build();
    }
}
