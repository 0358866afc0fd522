/*
 * AutoValue value type holding one non-null TripLeg, which carries a required vendor id and
 * language plus an optional count, offset and target id list. Instances come from the builder()
 * factories. The Gson typeAdapter factories read and write each type as JSON, and each builds its
 * named adapter class around the given Gson.
 */
package com.talrimex.telenormywallet;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.ArrayList;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@AutoValue
public abstract class ProductSecretAdapters extends ServiceBase {
    @NonNull
    public abstract TripLeg getLeg();

    /**
     * Returns a GetFacadeElements.GetFacadeElementsBuilder, which must subclass TripInfoBuilder
     * for this to compile; callers see only the abstract builder.
     */
    public static TripInfoBuilder builder() {
        return new GetFacadeElements.GetFacadeElementsBuilder();
    }

    public static TypeAdapter<ProductSecretAdapters> typeAdapter(Gson gson) {
        return new GetFacadeElementsImpl.GsonTypeAdapter(gson);
    }

    @AutoValue.Builder
    public abstract static class TripInfoBuilder {
        public abstract TripInfoBuilder setContext(@NonNull TripLeg context);

        public abstract ProductSecretAdapters build();
    }

    @AutoValue
    public abstract static class TripLeg {
        public static TypeAdapter<TripLeg> typeAdapter(Gson gson) {
            return new GetFacadeElementsRequest.FacadeElementsTypeAdapter(gson);
        }

        public static Builder builder() {
            return new BaseFacadeRequest.BaseFacadeRequestBuilder();
        }

        /**
         * vendorId and language are marked non-null, while count, offset and targetIdList may be
         * null, so a leg needs only the first two set.
         */
        @NonNull
        public abstract Integer getVendorId();

        @NonNull
        public abstract String getLanguage();

        @Nullable
        public abstract Integer getCount();

        @Nullable
        public abstract Integer getOffset();

        @Nullable
        public abstract ArrayList<String> getTargetIdList();

        /**
         * Each setter returns the builder, so the calls chain up to build(); the three nullable
         * properties may be left unset.
         */
        @AutoValue.Builder
        public abstract static class Builder {
            public abstract Builder vendorId(Integer vendorId);

            public abstract Builder language(String language);

            public abstract Builder count(@Nullable Integer count);

            public abstract Builder offset(@Nullable Integer offset);

            public abstract Builder targetIdList(@Nullable ArrayList<String> targetIdList);

            public abstract TripLeg build();
        }
    }
}
