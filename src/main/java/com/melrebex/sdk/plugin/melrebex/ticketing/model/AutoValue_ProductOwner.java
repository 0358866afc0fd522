/*
 * Converts ProductOwner values, which hold two nullable Strings, OwnerId and OwnerName, to and
 * from JSON objects for Gson. write emits both keys every time, and read skips null and unknown
 * members before calling build on a ProductOwner.ProductOwnerBuilder. One String delegate, fetched
 * lazily from the injected Gson, serves both properties in both directions.
 */
package com.melrebex.sdk.plugin.melrebex.ticketing.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import androidx.annotation.Nullable;

import java.io.IOException;

final class AutoValue_ProductOwner extends $AutoValue_ProductOwner {

  public AutoValue_ProductOwner(@Nullable String OwnerId, @Nullable String OwnerName) {
    super(OwnerId, OwnerName);
  }

  public static final class ProductOwnerTypeAdapter extends TypeAdapter<ProductOwner> {

    public final Gson gson;

    /**
     * Null until the first non-null OwnerId or OwnerName is written or read; volatile makes a
     * value stored by one thread visible to others.
     */
    public volatile TypeAdapter<String> stringAdapter;

    public ProductOwnerTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, ProductOwner object) throws IOException {
      // A null owner becomes a JSON null, and read maps that back to null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("OwnerId");
      // An absent value is written as an explicit null, subject to the writer's serializeNulls
      // setting, so both keys are always attempted.
      if (object.OwnerId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.OwnerId());
      }
      jsonWriter.name("OwnerName");
      if (object.OwnerName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.OwnerName());
      }
      jsonWriter.endObject();
    }

    @Override
    public ProductOwner read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      ProductOwner.ProductOwnerBuilder builder = ProductOwner.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null member is skipped without calling its setter, and unknown names reach default, so
        // {"OwnerId":"7","Extra":1} sets only OwnerId.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "OwnerId":
            {
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
              }
              builder.setOwnerId(stringAdapter.read(jsonReader));
              break;
            }
          case "OwnerName":
            {
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
              }
              builder.setOwnerName(stringAdapter.read(jsonReader));
              break;
            }
          default:
            {
              jsonReader.skipValue();
            }
        }
      }
      jsonReader.endObject();
      // An empty object still reaches build with neither setter called.
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "ProductOwner" + ")";
    }
  }
}
