/*
 * AutoValue model pairing a required FacadeAdapters summary with an optional Metadata holding a
 * label, each with a builder and a Gson TypeAdapter factory.
 */
package com.talrimex.telenormywallet;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@AutoValue
public abstract class OwnerAdapters {
    @NonNull
    public abstract FacadeAdapters getSummary();

    @Nullable
    public abstract Metadata getMetadata();

    public GsonAutoValueModelBuilder toBuilder() {
        // The builder is constructed with no arguments, so this instance's values are not passed
        // to it.
        return new OwnerAdaptersValue.Builder();
    }

    public static TypeAdapter<OwnerAdapters> createTypeAdapter(Gson gson) {
        // Gson adapter construction is delegated to a nested class of RenewProductTokenResponse,
        // built from the given Gson.
        return new RenewProductTokenResponse.RenewProductTokenResponseTypeAdapter(gson);
    }

    @AutoValue
    public static abstract class Metadata {
        @NonNull
        public abstract String getLabel();

        public static TypeAdapter<Metadata> createTypeAdapter(Gson gson) {
            return new RenewProductTokenResponse2.RenewProductTokenBodyAdapter(gson);
        }

        public MetadataBuilder toBuilder() {
            // Also built without arguments, so this Metadata's label is not passed to the returned
            // builder.
            return new PurchaseTokenValue.Builder();
        }

        @AutoValue.Builder
        public static abstract class MetadataBuilder {
            public abstract Metadata build();

            public abstract MetadataBuilder setLabel(@NonNull String str);
        }
    }

    @AutoValue.Builder
    public static abstract class GsonAutoValueModelBuilder {
        public abstract OwnerAdapters build();

        public abstract GsonAutoValueModelBuilder setMetadata(@Nullable Metadata metadata);

        public abstract GsonAutoValueModelBuilder setSummary(@NonNull FacadeAdapters gsonAdapterModels);
    }
}
