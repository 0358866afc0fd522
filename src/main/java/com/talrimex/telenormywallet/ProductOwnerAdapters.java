/*
 * Declares an immutable query value that holds only a context. AutoValue generates the classes,
 * and builder and typeAdapter return the generated builder and Gson adapter at both levels. Vendor
 * id and language are required, while count, offset and locality are @Nullable and may be left
 * unset.
 */
package com.talrimex.telenormywallet;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.melrebex.sdk.plugin.melrebex.ticketing.model.TransLocality;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The melrebex ticketing gateway's CityQuery request: its "Context" (vendor, language, paging,
 * locality). CityQuery is its $AutoValue class, CityQueryImpl the value class with the Gson
 * adapter; VendorContext / CityQueryContext are those of QueryContext.
 */
@AutoValue
public abstract class ProductOwnerAdapters {
    @NonNull
    public abstract QueryContext getContext();

    /**
     * The builder type here is QueryBaseBuilder, not Builder, and callers chain setContext and
     * then build on it.
     */
    public static QueryBaseBuilder builder() {
        return new CityQuery.CityQueryBuilder();
    }

    public static TypeAdapter<ProductOwnerAdapters> typeAdapter(Gson gson) {
        return new CityQueryImpl.GsonTypeAdapter(gson);
    }

    @AutoValue.Builder
    public abstract static class QueryBaseBuilder {
        public abstract QueryBaseBuilder setContext(QueryContext context);

        public abstract ProductOwnerAdapters build();
    }

    @AutoValue
    public abstract static class QueryContext {
        @NonNull
        public abstract Integer getVendorId();

        @NonNull
        public abstract String getLanguage();

        @Nullable
        public abstract Integer getCount();

        @Nullable
        public abstract Integer getOffset();

        @Nullable
        public abstract TransLocality getTransLocality();

        public static Builder builder() {
            return new VendorContext.VendorContextBuilder();
        }

        public static TypeAdapter<QueryContext> typeAdapter(Gson gson) {
            return new CityQueryContext.CityQueryContextAdapter(gson);
        }

        @AutoValue.Builder
        public abstract static class Builder {
            public abstract Builder setVendorId(Integer vendorId);

            public abstract Builder setLanguage(String language);

            /**
             * Only these three setters accept null. Passing null to setVendorId or setLanguage is
             * rejected by the generated builder.
             */
            public abstract Builder setCount(@Nullable Integer count);

            public abstract Builder setOffset(@Nullable Integer offset);

            public abstract Builder setTransLocality(@Nullable TransLocality transLocality);

            public abstract QueryContext build();
        }
    }
}
