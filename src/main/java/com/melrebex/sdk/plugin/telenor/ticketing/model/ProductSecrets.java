/*
 * Immutable bundle that ties a PurchasedProduct to three ProductSecret values (previous, current
 * and next), plus a timestamp and an entry point name and type. The product is required: build()
 * fails if it was never set, and setProduct rejects null. The other properties may be null. The
 * generated Gson adapter reads them through the same Gson, so the nested PurchasedProduct and
 * BaseProduct adapters must be available there too.
 */
package com.melrebex.sdk.plugin.telenor.ticketing.model;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import com.talrimex.telenormywallet.ProductSecret;

import java.io.Serializable;
import java.util.Date;

@AutoValue
public abstract class ProductSecrets implements Serializable {
    @NonNull
    public abstract PurchasedProduct product();

    @Nullable
    public abstract Date timestamp();

    /**
     * Any of previous, current and next may be null independently, so check each one before use.
     */
    @Nullable
    public abstract ProductSecret current();

    @Nullable
    public abstract ProductSecret next();

    @Nullable
    public abstract ProductSecret previous();

    @Nullable
    public abstract String entryPointName();

    @Nullable
    public abstract String entryPointType();

    /**
     * Call setProduct first; the other setters are optional.
     */
    public static ProductSecretsBuilder builder() {
        return new $AutoValue_ProductSecrets.Builder();
    }

    public static TypeAdapter<ProductSecrets> typeAdapter(Gson gson) {
        // Gson adapter for the generated class; ProductSecret must also be readable by
        // the given Gson.
        return new AutoValue_ProductSecrets.ProductSecretsAdapter(gson);
    }


    @AutoValue.Builder
    abstract public static class ProductSecretsBuilder {
        public abstract ProductSecretsBuilder setProduct(@NonNull PurchasedProduct product);

        public abstract ProductSecretsBuilder setTimestamp(@Nullable Date timestamp);

        public abstract ProductSecretsBuilder setCurrent(@Nullable ProductSecret current);

        public abstract ProductSecretsBuilder setNext(@Nullable ProductSecret next);

        public abstract ProductSecretsBuilder setPrevious(@Nullable ProductSecret previous);

        public abstract ProductSecretsBuilder setEntryPointName(@Nullable String entryPointName);

        public abstract ProductSecretsBuilder setEntryPointType(@Nullable String entryPointType);

        public abstract ProductSecrets build();
    }
}
