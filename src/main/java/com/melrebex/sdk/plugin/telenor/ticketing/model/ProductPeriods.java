/*
 * Immutable list of Period entries for a BaseProduct, together with an overall end date; both
 * properties are nullable.
 */
package com.melrebex.sdk.plugin.telenor.ticketing.model;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

@AutoValue
public abstract class ProductPeriods implements Serializable {
    @Nullable
    public abstract Date endOfPeriods();

    /**
     * Typed as ArrayList rather than List, so the setter accepts only an ArrayList and the adapter
     * reads the JSON array into one. Element order follows the JSON, and null differs from empty.
     */
    @Nullable
    public abstract ArrayList<Period> periods();

    public static ProductPeriodsBuilder builder() {
        return new $AutoValue_ProductPeriods.ProductPeriodsBuilder();
    }

    public static TypeAdapter<ProductPeriods> typeAdapter(Gson gson) {
        return new AutoValue_ProductPeriods.ProductPeriodsTypeAdapter(gson);
    }

    @AutoValue.Builder
    abstract public static class ProductPeriodsBuilder {
        public abstract ProductPeriodsBuilder setEndOfPeriods(@Nullable Date endOfPeriods);

        public abstract ProductPeriodsBuilder setPeriods(@Nullable ArrayList<Period> periods);

        public abstract ProductPeriods build();
    }
}
