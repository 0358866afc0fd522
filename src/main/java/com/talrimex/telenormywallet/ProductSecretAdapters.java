package com.talrimex.telenormywallet;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.ArrayList;

@AutoValue
public abstract class ProductSecretAdapters extends ServiceBase {
    @NonNull
    public abstract TripLeg getLeg();

    /**
     * The builder's build() needs a leg set first, because getLeg is a required non-null property.
     */
    public static TripInfoBuilder builder() {
        return new AutoValue_GetFacadeElements.GetFacadeElementsBuilder();
    }

    /**
     * Gson adapter for reading and writing this value; pass it the Gson instance the adapter will
     * use.
     */
    public static TypeAdapter<ProductSecretAdapters> typeAdapter(Gson gson) {
        return new SecretTypeAdapters.SecretTypeAdapter(gson);
    }

    @AutoValue.Builder
    public abstract static class TripInfoBuilder {
        public abstract TripInfoBuilder setLeg(@NonNull TripLeg leg);

        public abstract ProductSecretAdapters build();
    }

    @AutoValue
    public abstract static class TripLeg {
        public static TypeAdapter<TripLeg> typeAdapter(Gson gson) {
            return new AutoValue_GetFacadeElementsRequest.FacadeElementsTypeAdapter(gson);
        }

        public static TripLegBuilder builder() {
            return new AutoValue_BaseFacadeRequest.BaseFacadeRequestBuilder();
        }

        @Nullable
        public abstract Integer getFrom();

        @NonNull
        public abstract String getName();

        @Nullable
        public abstract Integer getCount();

        @Nullable
        public abstract ArrayList<String> getCodes();

        @NonNull
        public abstract Integer getDuration();

        /**
         * Call build() only after setName and setDuration; the nullable setters may be skipped.
         */
        @AutoValue.Builder
        public abstract static class TripLegBuilder {
            public abstract TripLegBuilder setFrom(@Nullable Integer from);

            public abstract TripLegBuilder setName(@NonNull String name);

            public abstract TripLegBuilder setCount(@Nullable Integer count);

            public abstract TripLegBuilder setCodes(@Nullable ArrayList<String> codes);

            public abstract TripLegBuilder setDuration(@NonNull Integer duration);

            public abstract TripLeg build();
        }
    }
}
