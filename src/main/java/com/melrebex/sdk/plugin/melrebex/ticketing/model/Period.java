/*
 * Immutable value type for one period: validity start and end dates, a marketable end date and a
 * marketable flag, all optional. ProductPeriods keeps a list of these. Instances come from the
 * builder and are read and written through the adapter that typeAdapter returns.
 */
package com.melrebex.sdk.plugin.melrebex.ticketing.model;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.Date;

@AutoValue
public abstract class Period implements Serializable {

  @Nullable
  public abstract Date ValidityEnd();

  @Nullable
  public abstract Date ValidityStart();

  @Nullable
  public abstract Date MarketableEnd();

  /**
   * The flag is a boxed Boolean, so null (not supplied) is distinct from false. Unboxing it
   * without a null check throws NullPointerException.
   */
  @Nullable
  public abstract Boolean Marketable();

  public static PeriodBuilder builder(){
    return new $AutoValue_Period.PeriodBuilder();
  }

  public static TypeAdapter<Period> typeAdapter(Gson gson) {
    return new AutoValue_Period.PeriodTypeAdapter(gson);
  }

  @AutoValue.Builder
  public abstract static class PeriodBuilder {
    public abstract PeriodBuilder setValidityEnd(@Nullable Date ValidityEnd);

    public abstract PeriodBuilder setValidityStart(@Nullable Date ValidityStart);

    public abstract PeriodBuilder setMarketableEnd(@Nullable Date MarketableEnd);

    public abstract PeriodBuilder setMarketable(@Nullable Boolean Marketable);

    public abstract Period build();
  }
}
