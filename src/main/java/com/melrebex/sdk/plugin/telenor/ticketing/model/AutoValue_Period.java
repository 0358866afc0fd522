/*
 * Holds the concrete value type for a period, made of a marketable flag and three dates, plus a
 * Gson TypeAdapter for it. All three dates go through the Date adapter of the stored Gson
 * instance, so their text format comes from that Gson's configuration. A value written by one
 * configuration therefore reads back reliably only through a Gson set up the same way. Delegate
 * adapters are looked up on first use and cached in volatile fields.
 */
package com.melrebex.sdk.plugin.telenor.ticketing.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.Date;

final class AutoValue_Period extends $AutoValue_Period {

  /**
   * All four arguments may be null. The three Date parameters share a type, so their order here
   * must match the superclass constructor exactly, or marketableEnd, validityStart and validityEnd
   * would be swapped without any compile error.
   */
  public AutoValue_Period(
      @Nullable Boolean marketable,
      @Nullable Date marketableEnd,
      @Nullable Date validityStart,
      @Nullable Date validityEnd) {
    super(marketable, marketableEnd, validityStart, validityEnd);
  }

  public static final class PeriodTypeAdapter extends TypeAdapter<Period> {
    public final Gson gson;
    /**
     * Starts null and is filled on first use from the Gson instance. A race between threads only
     * means getAdapter may be called twice for the same type.
     */
    public volatile TypeAdapter<Boolean> booleanAdapter;
    /**
     * One cached Date adapter serves marketableEnd, validityStart and validityEnd alike.
     */
    public volatile TypeAdapter<Date> dateAdapter;

    public PeriodTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * A null period becomes JSON null. Otherwise the method writes marketable, marketableEnd,
     * validityStart and validityEnd in that order, using nullValue for absent ones. JsonWriter
     * drops those name and null pairs when serializeNulls is off.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, Period object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("marketable");
      if (object.marketable() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
        }
        booleanAdapter.write(jsonWriter, object.marketable());
      }
      jsonWriter.name("marketableEnd");
      if (object.marketableEnd() == null) {
        jsonWriter.nullValue();
      } else {
        // Reads the volatile field once, so the check and the write use the same adapter
        // reference.
        TypeAdapter<Date> dateAdapter = this.dateAdapter;
        if (dateAdapter == null) {
          this.dateAdapter = dateAdapter = gson.getAdapter(Date.class);
        }
        dateAdapter.write(jsonWriter, object.marketableEnd());
      }
      jsonWriter.name("validityStart");
      if (object.validityStart() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Date> dateAdapter = this.dateAdapter;
        if (dateAdapter == null) {
          this.dateAdapter = dateAdapter = gson.getAdapter(Date.class);
        }
        dateAdapter.write(jsonWriter, object.validityStart());
      }
      jsonWriter.name("validityEnd");
      if (object.validityEnd() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Date> dateAdapter = this.dateAdapter;
        if (dateAdapter == null) {
          this.dateAdapter = dateAdapter = gson.getAdapter(Date.class);
        }
        dateAdapter.write(jsonWriter, object.validityEnd());
      }
      jsonWriter.endObject();
    }

    /**
     * A JSON null returns null, and a non-object token makes beginObject throw. A member whose
     * value is JSON null is consumed without calling its setter. For example,
     * {"marketable":null,"validityEnd":...} leaves marketable at whatever the builder starts with,
     * never an explicit null.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Period read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      Period.PeriodBuilder defaultResult = Period.builder();
      while (jsonReader.hasNext()) {
        String jsonKey = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Keys are matched exactly and case-sensitively, so "ValidityEnd" would be skipped as
        // unknown.
        switch (jsonKey) {
          case "marketable":
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            defaultResult.setMarketable(booleanAdapter.read(jsonReader));
            break;
          case "marketableEnd":
            TypeAdapter<Date> dateAdapter = this.dateAdapter;
            if (dateAdapter == null) {
              this.dateAdapter = dateAdapter = gson.getAdapter(Date.class);
            }
            defaultResult.setMarketableEnd(dateAdapter.read(jsonReader));
            break;
          case "validityStart":
            // Case locals share one scope, so each Date case uses its own local name while all of
            // them fill the single dateAdapter field.
            TypeAdapter<Date> dateAdapter0 = this.dateAdapter;
            if (dateAdapter0 == null) {
              this.dateAdapter = dateAdapter0 = gson.getAdapter(Date.class);
            }
            defaultResult.setValidityStart(dateAdapter0.read(jsonReader));
            break;
          case "validityEnd":
            TypeAdapter<Date> dateAdapter1 = this.dateAdapter;
            if (dateAdapter1 == null) {
              this.dateAdapter = dateAdapter1 = gson.getAdapter(Date.class);
            }
            defaultResult.setValidityEnd(dateAdapter1.read(jsonReader));
            break;
          default:
            // Skips the whole value of an unknown key, nested content included, keeping the reader
            // on the next name.
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // Reached only after the closing brace is consumed.
      return defaultResult.build();
    }

    /**
     * Returns the fixed text "TypeAdapter(Period)"; it shows no state.
     */
    @Override
    public String toString() {
      return new StringBuilder()
          .append("TypeAdapter(")
          .append("Period")
          .append(")")
          .toString();
    }
  }
}
