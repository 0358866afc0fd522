/*
 * Holds the concrete value type for a city record, made of an id, a name and a list of product
 * owners, plus a Gson TypeAdapter for it. Writing emits the three properties in a fixed order.
 * Reading accepts them in any order, skips nulls and unknown keys, and finishes with the builder's
 * build. Nested adapters are fetched lazily from the stored Gson and cached in volatile fields.
 */
package com.melrebex.sdk.plugin.telenor.ticketing.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.List;

final class AutoValue_City extends $AutoValue_City {

  /**
   * All three arguments may be null and go to the superclass in this order. cityId and cityName
   * share a type, so swapping them would compile but mix the values up.
   */
  public AutoValue_City(
      @Nullable String cityId,
      @Nullable String cityName,
      @Nullable List<ProductOwner> productOwners) {
    super(cityId, cityName, productOwners);
  }

  public static final class CityTypeAdapter extends TypeAdapter<City> {
    public final Gson gson;
    /**
     * One cached String adapter serves both cityId and cityName; whichever of write or read needs
     * it first fills it.
     */
    public volatile TypeAdapter<String> stringAdapter;
    /**
     * Each owner in the list is converted by whatever adapter the Gson instance resolves for
     * ProductOwner.
     */
    public volatile TypeAdapter<List<ProductOwner>> productOwnersAdapter;

    public CityTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * A null city becomes JSON null. Otherwise the method writes cityId, cityName and
     * productOwners in that order. A null property gives its name followed by nullValue, which
     * JsonWriter drops when serializeNulls is off. An empty owner list is written as [].
     */
    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, City object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("cityId");
      if (object.cityId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.cityId());
      }
      jsonWriter.name("cityName");
      if (object.cityName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.cityName());
      }
      jsonWriter.name("productOwners");
      if (object.productOwners() == null) {
        jsonWriter.nullValue();
      } else {
        // getParameterized yields a wildcard-typed token, so getAdapter returns TypeAdapter<?>.
        // The raw-type detour is the unchecked cast the annotation suppresses.
        TypeAdapter<List<ProductOwner>> productOwnersAdapter
            = (TypeAdapter) this.productOwnersAdapter;
        if (productOwnersAdapter == null) {
          this.productOwnersAdapter = productOwnersAdapter
              = (TypeAdapter<List<ProductOwner>>)
              (TypeAdapter) gson.getAdapter(TypeToken.getParameterized(List.class, ProductOwner.class));
        }
        productOwnersAdapter.write(jsonWriter, object.productOwners());
      }
      jsonWriter.endObject();
    }

    /**
     * A JSON null returns null, and any non-object token makes beginObject throw. For example,
     * {"cityName":"X","cityId":null,"zip":1} calls only setCityName, leaves cityId untouched and
     * skips zip.
     */
    @Override
    @SuppressWarnings("unchecked")
    public City read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      City.CityBuilder defaultResult = City.builder();
      while (jsonReader.hasNext()) {
        String jsonKey = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (jsonKey) {
          case "cityId":
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultResult.setCityId(stringAdapter.read(jsonReader));
            break;
          case "cityName":
            // Case locals share the switch block's scope, so this case needs a name different from
            // stringAdapter while still filling the same field.
            TypeAdapter<String> stringAdapter0 = this.stringAdapter;
            if (stringAdapter0 == null) {
              this.stringAdapter = stringAdapter0 = gson.getAdapter(String.class);
            }
            defaultResult.setCityName(stringAdapter0.read(jsonReader));
            break;
          case "productOwners":
            TypeAdapter<List<ProductOwner>> productOwnersAdapter
                = (TypeAdapter) this.productOwnersAdapter;
            if (productOwnersAdapter == null) {
              this.productOwnersAdapter = productOwnersAdapter
                  = (TypeAdapter<List<ProductOwner>>)
                  (TypeAdapter) gson.getAdapter(TypeToken.getParameterized(List.class, ProductOwner.class));
            }
            defaultResult.setProductOwners(productOwnersAdapter.read(jsonReader));
            break;
          // Consumes an unknown key's value, nested parts included, so the loop can go on to the
          // next name.
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return defaultResult.build();
    }

    /**
     * Returns the fixed text "TypeAdapter(City)"; it shows no state.
     */
    @Override
    public String toString() {
      return new StringBuilder()
          .append("TypeAdapter(")
          .append("City")
          .append(")")
          .toString();
    }
  }
}
