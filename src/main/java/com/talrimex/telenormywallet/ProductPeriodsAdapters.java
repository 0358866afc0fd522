/*
 * An immutable AutoValue value that holds a CityList and a FacadeAdapters details object.
 * Instances are built through builders and read or written as JSON through Gson type adapters from
 * the generated AutoValue_ classes.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.plugin.melrebex.ticketing.model.City;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.ArrayList;
import androidx.annotation.NonNull;

@AutoValue
public abstract class ProductPeriodsAdapters {

  /** Creates a type adapter using provided Gson instance */
  public static TypeAdapter<ProductPeriodsAdapters> typeAdapter(Gson gson) {
    return new AutoValue_ProductPeriodsAdapters.GsonTypeAdapter(gson);
  }

  /**
   * Returns an empty builder rather than one copied from this value. Both non-null properties must
   * be set before build, or AutoValue's build fails.
   */
  public TicketingConfigBuilder newBuilder() {
    return new AutoValue_ProductPeriodsAdapters.Builder();
  }

  /** Wrapper around a list of cities. */
  @AutoValue
  public abstract static class CityList {
    /**
     * CityList is its own AutoValue type, so it gets its own generated Gson adapter.
     */
    public static TypeAdapter<CityList> typeAdapter(Gson gson) {
      return new AutoValue_CityList.GsonTypeAdapter(gson);
    }

    @NonNull
    public abstract ArrayList<City> getCities();

    /**
     * Like the outer newBuilder, this starts empty rather than copying this list.
     */
    public CityListBuilder newBuilder() {
      return new AutoValue_CityList.Builder();
    }

    @AutoValue.Builder
    public abstract static class CityListBuilder {
      /**
       * The list passed in becomes the value's property, and getCities returns that same list.
       */
      public abstract CityListBuilder setCities(@NonNull ArrayList<City> cities);

      public abstract CityList build();
    }
  }

  @NonNull
  public abstract CityList getCityList();

  @NonNull
  public abstract FacadeAdapters getDetails();

  @AutoValue.Builder
  public abstract static class TicketingConfigBuilder {
    public abstract TicketingConfigBuilder setCityList(@NonNull CityList cities);

    public abstract TicketingConfigBuilder setDetails(@NonNull FacadeAdapters details);

    public abstract ProductPeriodsAdapters build();
  }
}
