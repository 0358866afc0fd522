/*
 * Response value made of a summary (FacadeAdapters) and Details, which holds the product list plus
 * an optional catalog version and timestamp. Both levels offer a builder and a Gson TypeAdapter
 * factory. The top-level ones return AutoValue_RequiredIdentifierAdapters classes. The Details
 * ones return GetProductsResponseBodyBase.Builder and GetProductsResponseBodyImpl.BodyTypeAdapter.
 */
package com.talrimex.telenormywallet;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.melrebex.sdk.plugin.melrebex.ticketing.model.Product;

import java.util.ArrayList;
import java.util.Date;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The melrebex ticketing gateway's GetProducts response: "Context" (result) and "Body" (the
 * products and the catalog's version and timestamp).
 */
@AutoValue
public abstract class RequiredIdentifierAdapters {
    @NonNull
    public abstract FacadeAdapters getSummary();

    /**
     * Summary and details are both marked non-null, so both must be set before build.
     */
    @NonNull
    public abstract Details getDetails();

    public static Builder builder() {
        return new AutoValue_RequiredIdentifierAdapters.Builder();
    }

    public static TypeAdapter<RequiredIdentifierAdapters> typeAdapter(Gson gson) {
        return new AutoValue_RequiredIdentifierAdapters.GsonTypeAdapter(gson);
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setSummary(FacadeAdapters summary);

        public abstract Builder setDetails(Details details);

        public abstract RequiredIdentifierAdapters build();
    }

    @AutoValue
    public abstract static class Details {
        /**
         * Declared as ArrayList, not List, so the builder needs an ArrayList. Being non-null, no
         * products is an empty list rather than null.
         */
        @NonNull
        public abstract ArrayList<Product> getProducts();

        /**
         * Version and timestamp are nullable, so callers must handle a catalog that reports
         * neither.
         */
        @Nullable
        public abstract String getCatalogVersion();

        @Nullable
        public abstract Date getCatalogTimestamp();

        public static Builder builder() {
            return new GetProductsResponseBodyBase.Builder();
        }

        public static TypeAdapter<Details> typeAdapter(Gson gson) {
            return new GetProductsResponseBodyImpl.BodyTypeAdapter(gson);
        }

        @AutoValue.Builder
        public abstract static class Builder {
            public abstract Builder setProducts(ArrayList<Product> products);

            public abstract Builder setCatalogVersion(@Nullable String catalogVersion);

            public abstract Builder setCatalogTimestamp(@Nullable Date catalogTimestamp);

            public abstract Details build();
        }
    }
}
