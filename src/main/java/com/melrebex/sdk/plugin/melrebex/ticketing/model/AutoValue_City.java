/*
 * Converts City values to and from JSON objects with the keys CityId, CityName and ProductOwners,
 * through the Gson TypeAdapter CityTypeAdapter. Reading fills a City.CityBuilder member by member
 * and then builds, while writing emits all three keys in a fixed order. The String and
 * List<ProductOwner> adapters it delegates to are looked up from the supplied Gson on first use
 * and cached in the adapter.
 */
package com.melrebex.sdk.plugin.melrebex.ticketing.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.List;

/**
 * Only passes its three nullable values up to $AutoValue_City, in CityId, CityName, ProductOwners
 * order.
 */
final class AutoValue_City
    extends $AutoValue_City {

  public AutoValue_City(
      @Nullable String CityId,
      @Nullable String CityName,
      @Nullable List<ProductOwner> ProductOwners) {
    super(CityId, CityName, ProductOwners);
  }

  public static final class CityTypeAdapter extends TypeAdapter<City> {

    public final Gson gson;
    /**
     * Cached lazily and volatile; two threads racing on first use may each call getAdapter, which
     * only repeats the lookup.
     */
    public volatile TypeAdapter<String> stringAdapter;
    public volatile TypeAdapter<List<ProductOwner>> listAdapter;

    public CityTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public String toString() {
      return new StringBuilder("TypeAdapter(").append("City").append(")").toString();
    }

    @SuppressWarnings("unchecked")
    @Override
    public City read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the whole object is consumed and read as a null City, not an empty
      // one.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      City.CityBuilder builder = City.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A member whose value is JSON null is consumed and skipped, so its builder field keeps
        // its earlier value; a repeated key calls its setter again with the later value.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "CityId": {
            TypeAdapter<String> adapter = this.stringAdapter;
                    if (adapter == null) this.stringAdapter = adapter = this.gson.getAdapter(String.class);
            builder.setCityId(adapter.read(jsonReader));
            break;
          }
          case "CityName": {
            TypeAdapter<String> adapter = this.stringAdapter;
                    if (adapter == null) this.stringAdapter = adapter = this.gson.getAdapter(String.class);
            builder.setCityName(adapter.read(jsonReader));
            break;
          }
          case "ProductOwners": {
            TypeAdapter<List<ProductOwner>> adapter = this.listAdapter;
                    // TypeToken.getParameterized builds the List<ProductOwner> type at run time,
                    // and getAdapter then returns a wildcard-typed adapter, hence the unchecked
                    // cast.
                    if (adapter == null) this.listAdapter = adapter = (TypeAdapter<List<ProductOwner>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, ProductOwner.class));
            builder.setProductOwners(adapter.read(jsonReader));
            break;
          }
          default: {
            // An unknown key is skipped together with its whole value, nested objects included, so
            // extra members do not break parsing.
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return builder.build();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(JsonWriter jsonWriter, City object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("CityId");
      // Each key is written before its value; a null property becomes JSON null, and whether that
      // pair appears in the output depends on the writer's serializeNulls setting.
      if (object.CityId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> adapter = this.stringAdapter;
                if (adapter == null) this.stringAdapter = adapter = this.gson.getAdapter(String.class);
        adapter.write(jsonWriter, object.CityId());
      }
      jsonWriter.name("CityName");
      if (object.CityName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> adapter = this.stringAdapter;
                if (adapter == null) this.stringAdapter = adapter = this.gson.getAdapter(String.class);
        adapter.write(jsonWriter, object.CityName());
      }
      jsonWriter.name("ProductOwners");
      if (object.ProductOwners() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<ProductOwner>> adapter = this.listAdapter;
                if (adapter == null) this.listAdapter = adapter = (TypeAdapter<List<ProductOwner>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, ProductOwner.class));
        adapter.write(jsonWriter, object.ProductOwners());
      }
      jsonWriter.endObject();
    }
  }

}
