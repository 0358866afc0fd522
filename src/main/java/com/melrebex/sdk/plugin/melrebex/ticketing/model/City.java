/*
 * Immutable value type for a city, holding its name, its id and a list of ProductOwner entries,
 * each of which may be null. Instances are made through the builder, and typeAdapter supplies the
 * Gson adapter that reads and writes them.
 */
package com.melrebex.sdk.plugin.melrebex.ticketing.model;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.List;

@AutoValue
public abstract class City implements Serializable {

  @Nullable
  public abstract String CityName();

  @Nullable
  public abstract String CityId();

  /**
   * A null list means the list was not supplied, which is not the same as an empty list.
   */
  @Nullable
  public abstract List<ProductOwner> ProductOwners();

  /**
   * Every call creates a new builder, so builders are never shared between callers.
   */
  public static CityBuilder builder(){
    return new $AutoValue_City.CityBuilder();
  }


  public static TypeAdapter<City> typeAdapter(Gson gson) {
    return new AutoValue_City.CityTypeAdapter(gson);
  }

  @AutoValue.Builder
  public abstract static class CityBuilder {
    public abstract CityBuilder setCityName(@Nullable String CityName);

    public abstract CityBuilder setCityId(@Nullable String CityId);

    public abstract CityBuilder setProductOwners(@Nullable List<ProductOwner> ProductOwners);

    public abstract City build();
  }
}
