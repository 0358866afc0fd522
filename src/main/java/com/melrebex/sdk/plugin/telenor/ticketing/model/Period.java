/*
 * Immutable period of marketability and validity, listed inside ProductPeriods. Each of its four
 * properties is nullable, so a period may lack any bound.
 */
package com.melrebex.sdk.plugin.telenor.ticketing.model;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.Date;

@AutoValue
public abstract class Period implements Serializable {
    /**
     * Boxed, so an absent flag reads as null; check for null before unboxing.
     */
    @Nullable
    public abstract Boolean marketable();

    @Nullable
    public abstract Date marketableEnd();

    /**
     * No order between validityStart and validityEnd is enforced, so build() accepts an end before
     * the start.
     */
    @Nullable
    public abstract Date validityEnd();

    @Nullable
    public abstract Date validityStart();


    public static PeriodBuilder builder() {
        return new $AutoValue_Period.PeriodBuilder();
    }

    public static TypeAdapter<Period> typeAdapter(Gson gson) {
        return new AutoValue_Period.PeriodTypeAdapter(gson);
    }

    @AutoValue.Builder
    abstract public static class PeriodBuilder {
        public abstract PeriodBuilder setMarketable(@Nullable Boolean marketable);

        public abstract PeriodBuilder setMarketableEnd(@Nullable Date marketableEnd);

        public abstract PeriodBuilder setValidityEnd(@Nullable Date validityEnd);

        public abstract PeriodBuilder setValidityStart(@Nullable Date validityStart);

        public abstract Period build();
    }
}
