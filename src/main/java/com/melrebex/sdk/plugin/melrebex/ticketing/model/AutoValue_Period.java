/*
 * Converts Period values, one Boolean and three Date fields, to and from JSON objects via
 * PeriodTypeAdapter, using the keys Marketable, MarketableEnd, ValidityStart and ValidityEnd. read
 * builds through Period.PeriodBuilder, skipping null and unknown members, and write emits all four
 * keys in a fixed order. The Boolean and Date adapters are obtained lazily from the supplied Gson,
 * and the Date one is shared by all three date keys.
 */
package com.melrebex.sdk.plugin.melrebex.ticketing.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.Date;

/**
 * Forwards its four nullable values up to $AutoValue_Period; MarketableEnd, ValidityStart and
 * ValidityEnd are all Dates, so their positions must stay in this order.
 */
final class AutoValue_Period
    extends $AutoValue_Period {

  public AutoValue_Period(
      @Nullable Boolean Marketable,
      @Nullable Date MarketableEnd,
      @Nullable Date ValidityStart,
      @Nullable Date ValidityEnd) {
    super(Marketable, MarketableEnd, ValidityStart, ValidityEnd);
  }

  public static final class PeriodTypeAdapter extends TypeAdapter<Period> {

    public final Gson gson;
    public volatile TypeAdapter<Boolean> booleanAdapter;
    /**
     * Because the Date adapter comes from the Gson instance, the text form of dates on both read
     * and write follows that Gson's date settings.
     */
    public volatile TypeAdapter<Date> dateAdapter;

    public PeriodTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public String toString() {
      return new StringBuilder("TypeAdapter(").append("Period").append(")").toString();
    }

    @Override
    public Period read(JsonReader jsonReader) throws IOException {
      // JSON null for the whole Period reads as a null Period.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      Period.PeriodBuilder builder = Period.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A member holding JSON null is consumed and not passed on, so "ValidityEnd": null leaves
        // ValidityEnd unset in the builder.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "Marketable": {
            TypeAdapter<Boolean> adapter = this.booleanAdapter;
                    // Fetches and caches the Boolean adapter on first need, reading the volatile
                    // field only once into a local.
                    if (adapter == null) this.booleanAdapter = adapter = this.gson.getAdapter(Boolean.class);
            builder.setMarketable(adapter.read(jsonReader));
            break;
          }
          case "MarketableEnd": {
            TypeAdapter<Date> adapter = this.dateAdapter;
                    if (adapter == null) this.dateAdapter = adapter = this.gson.getAdapter(Date.class);
            builder.setMarketableEnd(adapter.read(jsonReader));
            break;
          }
          case "ValidityStart": {
            TypeAdapter<Date> adapter = this.dateAdapter;
                    if (adapter == null) this.dateAdapter = adapter = this.gson.getAdapter(Date.class);
            builder.setValidityStart(adapter.read(jsonReader));
            break;
          }
          case "ValidityEnd": {
            TypeAdapter<Date> adapter = this.dateAdapter;
                    if (adapter == null) this.dateAdapter = adapter = this.gson.getAdapter(Date.class);
            builder.setValidityEnd(adapter.read(jsonReader));
            break;
          }
          default: {
            // Any key other than the four known ones has its value skipped, so input with extra
            // members still parses.
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return builder.build();
    }

    @Override
    public void write(JsonWriter jsonWriter, Period object) throws IOException {
      // A null Period becomes JSON null instead of an object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("Marketable");
      // Every key is written, with JSON null for an absent value, so the output lists Marketable,
      // MarketableEnd, ValidityStart and ValidityEnd in that order unless the writer drops nulls.
      if (object.Marketable() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> adapter = this.booleanAdapter;
                if (adapter == null) this.booleanAdapter = adapter = this.gson.getAdapter(Boolean.class);
        adapter.write(jsonWriter, object.Marketable());
      }
      jsonWriter.name("MarketableEnd");
      if (object.MarketableEnd() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Date> adapter = this.dateAdapter;
                if (adapter == null) this.dateAdapter = adapter = this.gson.getAdapter(Date.class);
        adapter.write(jsonWriter, object.MarketableEnd());
      }
      jsonWriter.name("ValidityStart");
      if (object.ValidityStart() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Date> adapter = this.dateAdapter;
                if (adapter == null) this.dateAdapter = adapter = this.gson.getAdapter(Date.class);
        adapter.write(jsonWriter, object.ValidityStart());
      }
      jsonWriter.name("ValidityEnd");
      if (object.ValidityEnd() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Date> adapter = this.dateAdapter;
                if (adapter == null) this.dateAdapter = adapter = this.gson.getAdapter(Date.class);
        adapter.write(jsonWriter, object.ValidityEnd());
      }
      jsonWriter.endObject();
    }
  }

}
