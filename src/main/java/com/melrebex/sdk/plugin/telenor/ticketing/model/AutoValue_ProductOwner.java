/*
 * Holds the concrete value type for a product owner, an id and a name, plus a Gson TypeAdapter
 * that writes both as a JSON object and reads them back in any order. One String adapter, fetched
 * lazily from the stored Gson and cached in a volatile field, handles both properties.
 */
package com.melrebex.sdk.plugin.telenor.ticketing.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import androidx.annotation.Nullable;

import java.io.IOException;

final class AutoValue_ProductOwner extends $AutoValue_ProductOwner {

  /**
   * Both arguments are nullable Strings, so their order is the only thing that keeps id and name
   * apart.
   */
  public AutoValue_ProductOwner(
      @Nullable String ownerId,
      @Nullable String ownerName) {
    super(ownerId, ownerName);
  }

  public static final class ProductOwnerTypeAdapter extends TypeAdapter<ProductOwner> {
    public final Gson gson;
    /**
     * Filled on first use by write or read. A race between threads only repeats the getAdapter
     * call.
     */
    public volatile TypeAdapter<String> stringAdapter;

    public ProductOwnerTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * A null owner becomes JSON null. Otherwise the method writes ownerId then ownerName, using
     * nullValue for either one if absent; JsonWriter drops those pairs when serializeNulls is off.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, ProductOwner object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("ownerId");
      if (object.ownerId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.ownerId());
      }
      jsonWriter.name("ownerName");
      if (object.ownerName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.ownerName());
      }
      jsonWriter.endObject();
    }

    /**
     * A JSON null returns null, and a non-object token makes beginObject throw. For example,
     * {"ownerName":"N","x":5} calls only setOwnerName; ownerId is never set and x is skipped.
     */
    @Override
    @SuppressWarnings("unchecked")
    public ProductOwner read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      ProductOwner.ProductOwnerBuilder defaultResult = ProductOwner.builder();
      while (jsonReader.hasNext()) {
        String jsonKey = jsonReader.nextName();
        // The null is consumed here so the String adapter never reads it and no setter receives
        // null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (jsonKey) {
          case "ownerId":
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultResult.setOwnerId(stringAdapter.read(jsonReader));
            break;
          case "ownerName":
            // A separate local name is needed because case locals share the switch scope; it still
            // fills the shared field.
            TypeAdapter<String> stringAdapter0 = this.stringAdapter;
            if (stringAdapter0 == null) {
              this.stringAdapter = stringAdapter0 = gson.getAdapter(String.class);
            }
            defaultResult.setOwnerName(stringAdapter0.read(jsonReader));
            break;
          default:
            // Consumes an unknown value, nested content included, so the loop stays on member
            // names.
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return defaultResult.build();
    }

    /**
     * Returns the fixed text "TypeAdapter(ProductOwner)"; it shows no state.
     */
    @Override
    public String toString() {
      return new StringBuilder()
          .append("TypeAdapter(")
          .append("ProductOwner")
          .append(")")
          .toString();
    }
  }
}
