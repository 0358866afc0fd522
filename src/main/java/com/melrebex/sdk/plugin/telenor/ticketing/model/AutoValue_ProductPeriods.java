/*
 * Holds the concrete value type for a group of periods, made of an end date and an ArrayList of
 * Period values, plus a Gson TypeAdapter for it. The adapter writes both properties in a fixed
 * order and reads them in any order into a builder. It fetches its Date and list adapters from the
 * stored Gson on first use and caches them in volatile fields.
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
import java.util.ArrayList;
import java.util.Date;

final class AutoValue_ProductPeriods extends $AutoValue_ProductPeriods {

  /**
   * Both arguments may be null and are passed on unchanged in this order.
   */
  public AutoValue_ProductPeriods(
      @Nullable Date endOfPeriods,
      @Nullable ArrayList<Period> periods) {
    super(endOfPeriods, periods);
  }

  public static final class ProductPeriodsTypeAdapter extends TypeAdapter<ProductPeriods> {
    public final Gson gson;
    public volatile TypeAdapter<Date> dateAdapter;
    /**
     * The token uses ArrayList rather than List, matching the declared property type, so what read
     * returns can be assigned to it directly. Each element goes through whatever adapter the Gson
     * instance resolves for Period.
     */
    public volatile TypeAdapter<ArrayList<Period>> periodsAdapter;

    public ProductPeriodsTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * A null value becomes JSON null. Otherwise the method writes endOfPeriods then periods. A
     * null property yields nullValue, which JsonWriter drops when serializeNulls is off, and an
     * empty list is written as [].
     */
    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, ProductPeriods object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("endOfPeriods");
      if (object.endOfPeriods() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Date> dateAdapter = this.dateAdapter;
        if (dateAdapter == null) {
          this.dateAdapter = dateAdapter = gson.getAdapter(Date.class);
        }
        dateAdapter.write(jsonWriter, object.endOfPeriods());
      }
      jsonWriter.name("periods");
      if (object.periods() == null) {
        jsonWriter.nullValue();
      } else {
        // getParameterized gives a wildcard-typed token, so getAdapter returns TypeAdapter<?>. The
        // raw-type detour is the unchecked cast that the annotation suppresses.
        TypeAdapter<ArrayList<Period>> periodsAdapter
            = (TypeAdapter) this.periodsAdapter;
        if (periodsAdapter == null) {
          this.periodsAdapter = periodsAdapter
              = (TypeAdapter<ArrayList<Period>>)
              (TypeAdapter) gson.getAdapter(TypeToken.getParameterized(ArrayList.class, Period.class));
        }
        periodsAdapter.write(jsonWriter, object.periods());
      }
      jsonWriter.endObject();
    }

    /**
     * A JSON null returns null, and a non-object token makes beginObject throw. A null member is
     * consumed without calling its setter. For example, {"periods":[],"endOfPeriods":null} calls
     * only setPeriods, with an empty list.
     */
    @Override
    @SuppressWarnings("unchecked")
    public ProductPeriods read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      ProductPeriods.ProductPeriodsBuilder defaultResult = ProductPeriods.builder();
      while (jsonReader.hasNext()) {
        String jsonKey = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (jsonKey) {
          case "endOfPeriods":
            TypeAdapter<Date> dateAdapter = this.dateAdapter;
            if (dateAdapter == null) {
              this.dateAdapter = dateAdapter = gson.getAdapter(Date.class);
            }
            defaultResult.setEndOfPeriods(dateAdapter.read(jsonReader));
            break;
          case "periods":
            TypeAdapter<ArrayList<Period>> periodsAdapter
                = (TypeAdapter) this.periodsAdapter;
            if (periodsAdapter == null) {
              this.periodsAdapter = periodsAdapter
                  = (TypeAdapter<ArrayList<Period>>)
                  (TypeAdapter) gson.getAdapter(TypeToken.getParameterized(ArrayList.class, Period.class));
            }
            defaultResult.setPeriods(periodsAdapter.read(jsonReader));
            break;
          default:
            // Consumes the whole value of an unknown key, so the loop can move on to the next
            // name.
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return defaultResult.build();
    }

    /**
     * Returns the fixed text "TypeAdapter(ProductPeriods)"; it shows no state.
     */
    @Override
    public String toString() {
      return new StringBuilder()
          .append("TypeAdapter(")
          .append("ProductPeriods")
          .append(")")
          .toString();
    }
  }
}
