/*
 * Immutable value type holding an end-of-periods date and the list of Period entries, both
 * optional. The builder creates instances, and typeAdapter supplies their Gson adapter.
 */
package com.melrebex.sdk.plugin.melrebex.ticketing.model;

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
  public abstract Date EndOfPeriods();

  /**
   * The type is declared as ArrayList rather than List, so the setter accepts only an ArrayList or
   * one of its subclasses.
   */
  @Nullable
  public abstract ArrayList<Period> Periods();

  public static ProductPeriodsBuilder builder(){
    return new $AutoValue_ProductPeriods.ProductPeriodsBuilder();
  }

  public static TypeAdapter<ProductPeriods> typeAdapter(Gson gson) {
    // The adapter class here is named ProductPeriodsAdapter, not ...TypeAdapter as in most of the
    // other models, so look it up under that name.
    return new AutoValue_ProductPeriods.ProductPeriodsAdapter(gson);
  }

  @AutoValue.Builder
  public abstract static class ProductPeriodsBuilder {
    public abstract ProductPeriodsBuilder setEndOfPeriods(@Nullable Date EndOfPeriods);

    public abstract ProductPeriodsBuilder setPeriods(@Nullable ArrayList<Period> Periods);

    public abstract ProductPeriods build();
  }
}
