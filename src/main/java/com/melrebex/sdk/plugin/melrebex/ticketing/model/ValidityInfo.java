/*
 * Immutable, serializable set of validity settings: flags for time, distance and quantity based
 * validity, their values and data strings, a usability end date, value and data, presale days,
 * start and end types, a fix type and an eval field flag. Objects are built through builder() or
 * read and written as JSON by the Gson adapter from typeAdapter(gson). No property is required, so
 * build() succeeds even if no setter was called. Nothing here ties one property to another, for
 * example TimeBasedValue to TimeBased, so any such rule must be kept by the caller.
 */
package com.melrebex.sdk.plugin.melrebex.ticketing.model;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.Date;

@AutoValue
public abstract class ValidityInfo implements Serializable {

    /**
     * The three Boolean flags are boxed and may be null, so null must be told apart from false
     * before unboxing, otherwise a NullPointerException is thrown.
     */
    @Nullable
    public abstract Boolean TimeBased();

    @Nullable
    public abstract Boolean DistanceBased();

    @Nullable
    public abstract Boolean QuantityBased();

    @Nullable
    public abstract FixType FixType();

    @Nullable
    public abstract Integer TimeBasedValue();

    @Nullable
    public abstract String TimeBasedData();

    @Nullable
    public abstract Date UsabilityEndDate();

    @Nullable
    public abstract Integer UsabilityValue();

    @Nullable
    public abstract String UsabilityData();

    @Nullable
    public abstract Integer PresaleDays();

    /**
     * Holds a ValidityStartType constant or null; ValidityStartType.getValue also yields null for
     * unknown names, and that result can be passed straight to the nullable setter.
     */
    @Nullable
    public abstract ValidityStartType ValidityStartType();

    @Nullable
    public abstract ValidityEndType ValidityEndType();

    @Nullable
    public abstract Integer QuantityValue();

    @Nullable
    public abstract Boolean HasEvalField();

    public static Builder builder() {
        // This is how AutoValue works. It creates implementation class with it's own builder implementation
        return new $AutoValue_ValidityInfo.AutoValueValidityInfoBuilder();
    }

    // Json auto parsing by gson
    public static TypeAdapter<ValidityInfo> typeAdapter(Gson gson) {
        return new AutoValue_ValidityInfo.ValidityInfoTypeAdapter(gson);
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder setTimeBased(@Nullable Boolean timeBased);

        public abstract Builder setDistanceBased(@Nullable Boolean distanceBased);

        public abstract Builder setQuantityBased(@Nullable Boolean quantityBased);

        public abstract Builder setFixType(@Nullable FixType fixType);

        public abstract Builder setTimeBasedValue(@Nullable Integer timeBasedValue);

        public abstract Builder setTimeBasedData(@Nullable String timeBasedData);

        public abstract Builder setUsabilityEndDate(@Nullable Date usabilityEndDate);

        public abstract Builder setUsabilityValue(@Nullable Integer usabilityValue);

        public abstract Builder setUsabilityData(@Nullable String usabilityData);

        public abstract Builder setPresaleDays(@Nullable Integer presaleDays);

        public abstract Builder setValidityStartType(@Nullable ValidityStartType validityStartType);

        public abstract Builder setValidityEndType(@Nullable ValidityEndType validityEndType);

        public abstract Builder setQuantityValue(@Nullable Integer quantityValue);

        public abstract Builder setHasEvalField(@Nullable Boolean hasEvalField);

        public abstract ValidityInfo build();
    }
}
