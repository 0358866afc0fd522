/*
 * Immutable rules describing how a product's validity is measured: distance-, quantity- or
 * time-based flags with their values, usability data, presale days, and how validity starts and
 * ends. Every property is nullable, and build() needs none of them. The generated Gson adapter
 * reads the FixType, ValidityStartType and ValidityEndType enums through the same Gson.
 */
package com.melrebex.sdk.plugin.telenor.ticketing.model;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.Date;

@AutoValue
public abstract class ValidityInfo implements Serializable {
    /**
     * The flags distanceBased, quantityBased and timeBased are independent; none excludes the
     * others, and each may be null.
     */
    @Nullable
    public abstract Boolean distanceBased();

    @Nullable
    public abstract FixType fixType();

    @Nullable
    public abstract Boolean hasEvalField();

    /**
     * Boxed Integer; null means absent, which is distinct from zero days.
     */
    @Nullable
    public abstract Integer presaleDays();

    @Nullable
    public abstract Boolean quantityBased();

    /**
     * quantityValue is not tied to quantityBased: it can be set while the flag is false or null.
     */
    @Nullable
    public abstract Integer quantityValue();

    @Nullable
    public abstract Boolean timeBased();

    /**
     * timeBasedData and usabilityData are raw Strings; nothing in this class parses them.
     */
    @Nullable
    public abstract String timeBasedData();

    @Nullable
    public abstract Integer timeBasedValue();

    @Nullable
    public abstract String usabilityData();

    @Nullable
    public abstract Date usabilityEndDate();

    @Nullable
    public abstract Integer usabilityValue();

    /**
     * Both enum properties may be null, for instance when absent from JSON.
     */
    @Nullable
    public abstract ValidityEndType validityEndType();

    @Nullable
    public abstract ValidityStartType validityStartType();

    public static ValidityInfoBuilder builder() {
        return new $AutoValue_ValidityInfo.AutoValueValidityInfoBuilder();
    }

    public static TypeAdapter<ValidityInfo> typeAdapter(Gson gson) {
        return new AutoValue_ValidityInfo.ValidityInfoTypeAdapter(gson);
    }

    @AutoValue.Builder
    abstract public static class ValidityInfoBuilder {

        public abstract ValidityInfoBuilder setDistanceBased(@Nullable Boolean distanceBased);

        public abstract ValidityInfoBuilder setFixType(@Nullable FixType fixType);

        public abstract ValidityInfoBuilder setHasEvalField(@Nullable Boolean hasEvalField);

        public abstract ValidityInfoBuilder setPresaleDays(@Nullable Integer presaleDays);

        public abstract ValidityInfoBuilder setQuantityBased(@Nullable Boolean quantityBased);

        public abstract ValidityInfoBuilder setQuantityValue(@Nullable Integer quantityValue);

        public abstract ValidityInfoBuilder setTimeBased(@Nullable Boolean timeBased);

        public abstract ValidityInfoBuilder setTimeBasedData(@Nullable String timeBasedData);

        public abstract ValidityInfoBuilder setTimeBasedValue(@Nullable Integer timeBasedValue);

        public abstract ValidityInfoBuilder setUsabilityData(@Nullable String usabilityData);

        public abstract ValidityInfoBuilder setUsabilityEndDate(@Nullable Date usabilityEndDate);

        public abstract ValidityInfoBuilder setUsabilityValue(@Nullable Integer usabilityValue);

        public abstract ValidityInfoBuilder setValidityEndType(@Nullable ValidityEndType validityEndType);

        public abstract ValidityInfoBuilder setValidityStartType(@Nullable ValidityStartType validityStartType);

        public abstract ValidityInfo build();
    }
}
