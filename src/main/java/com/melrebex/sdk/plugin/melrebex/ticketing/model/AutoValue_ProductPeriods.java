/*
 * Gives the ProductPeriods value type a concrete subclass and a Gson TypeAdapter that converts it
 * to and from a JSON object with the keys EndOfPeriods and Periods. Reading fills a ProductPeriods
 * builder key by key and calls build once the object closes, while writing emits both keys in a
 * fixed order. Nested values go to adapters supplied by the Gson instance, fetched on first use
 * and kept in volatile fields that read and write share.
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
import java.util.ArrayList;
import java.util.Date;

final class AutoValue_ProductPeriods extends $AutoValue_ProductPeriods {


  /**
   * Both arguments may be null and are passed unchanged to the superclass constructor.
   */
  public AutoValue_ProductPeriods(
      @Nullable final Date EndOfPeriods,
      @Nullable final  ArrayList<Period> Periods) {
    super(EndOfPeriods, Periods);
  }

  public static final class ProductPeriodsAdapter extends TypeAdapter<ProductPeriods> {

    public final Gson gson;
    /**
     * Fetched from gson on first use; volatile so one thread sees another's assignment, and if two
     * threads race, each fetches an adapter and stores it.
     */
    public volatile TypeAdapter<Date> dateAdapter;
    public volatile TypeAdapter<ArrayList<Period>> periodsAdapter;

    public ProductPeriodsAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public ProductPeriods read(JsonReader jsonReader) throws IOException {
      // A JSON null yields a null ProductPeriods rather than an empty one.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      JsonReader reader = jsonReader;
      reader.beginObject();
      ProductPeriods.ProductPeriodsBuilder builder = ProductPeriods.builder();
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // A null member is consumed and skipped, so the builder keeps whatever it holds for that
        // field; {"EndOfPeriods": null} behaves the same as omitting the key.
        if (reader.peek() == JsonToken.NULL) {
          reader.nextNull();
          continue;
        }
        switch (_name) {
          case "EndOfPeriods": {
            TypeAdapter<Date> dateAdapter = this.dateAdapter;
            if (dateAdapter == null) {
              dateAdapter = gson.getAdapter(Date.class);
              this.dateAdapter = dateAdapter;
            }
            builder.setEndOfPeriods(dateAdapter.read(reader));
            continue;
          }
          case "Periods": {
            TypeAdapter<ArrayList<Period>> periodsAdapter = this.periodsAdapter;
            if (periodsAdapter == null) {
              // The parameterized token makes Gson build a list adapter whose elements go through
              // the Period adapter; the cast is unchecked because the token's element type is only
              // known at runtime.
              periodsAdapter = (TypeAdapter<ArrayList<Period>>) gson.getAdapter(TypeToken.getParameterized(ArrayList.class, Period.class));
              this.periodsAdapter = periodsAdapter;
            }
            // jsonReader and reader name the same object, so the list is read from the current
            // position either way.
            builder.setPeriods(periodsAdapter.read(jsonReader));
            continue;
          }
          default: {
            // Unrecognized keys are skipped along with their values, so extra JSON members do not
            // fail the read.
            reader.skipValue();
            continue;
          }
        }
      }
      reader.endObject();
      return builder.build();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, ProductPeriods object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      JsonWriter writer = jsonWriter;
      writer.beginObject();
      writer.name("EndOfPeriods");
      // A null field is still named and then written with nullValue; whether that pair appears in
      // the output depends on the writer's serializeNulls setting.
      if (object.EndOfPeriods() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<Date> dateAdapter = this.dateAdapter;
        if (dateAdapter == null) {
          dateAdapter = gson.getAdapter(Date.class);
          this.dateAdapter = dateAdapter;
        }
        dateAdapter.write(writer, object.EndOfPeriods());
      }
      writer.name("Periods");
      if (object.Periods() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<ArrayList<Period>> periodsAdapter = this.periodsAdapter;
        if (periodsAdapter == null) {
          periodsAdapter = (TypeAdapter<ArrayList<Period>>) gson.getAdapter(TypeToken.getParameterized(ArrayList.class, Period.class));
          this.periodsAdapter = periodsAdapter;
        }
        periodsAdapter.write(writer, object.Periods());
      }
      writer.endObject();
    }

    @Override
    public String toString() {
      // Yields the fixed text TypeAdapter(ProductPeriods).
      return new StringBuilder()
          .append("TypeAdapter(")
          .append("ProductPeriods")
          .append(")")
          .toString();
    }
  }
}
