/*
 * Concrete final subclass of ValidityInfo plus a Gson TypeAdapter that turns a ValidityInfo into a
 * flat JSON object with fourteen named properties and back. The constructor only forwards its
 * fourteen nullable arguments to the parent. write emits the properties in one fixed order and
 * puts JSON null where a value is absent. read accepts the properties in any order, passes each
 * recognised one to a ValidityInfo.Builder and builds the result once the object closes. Both
 * directions share delegate adapters per value type, fetched from the Gson instance on first use
 * and then cached in volatile fields.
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
 * Declares no fields of its own; every value is held by the parent class, which receives it
 * through the constructor.
 */
final class AutoValue_ValidityInfo extends $AutoValue_ValidityInfo {
  /**
   * The parameter order must match the parent constructor exactly. Several parameters share a
   * type, such as the five Integer values, so swapping two of them still compiles but silently
   * stores each value under the wrong property.
   */
  public AutoValue_ValidityInfo(
      final @Nullable Boolean TimeBased,
      final @Nullable String TimeBasedData,
      final @Nullable Integer TimeBasedValue,
      final @Nullable String UsabilityData,
      final @Nullable Integer UsabilityValue,
      final @Nullable Boolean QuantityBased,
      final @Nullable Integer QuantityValue,
      final @Nullable ValidityStartType ValidityStartType,
      final @Nullable ValidityEndType ValidityEndType,
      final @Nullable Integer PresaleDays,
      final @Nullable FixType FixType,
      final @Nullable Boolean DistanceBased,
      final @Nullable Boolean HasEvalField,
      final @Nullable Date UsabilityEndDate) {
    super(TimeBased, TimeBasedData, TimeBasedValue, UsabilityData, UsabilityValue, QuantityBased, QuantityValue, ValidityStartType, ValidityEndType, PresaleDays, FixType, DistanceBased, HasEvalField, UsabilityEndDate);
  }

  /**
   * Bound to one Gson instance. Property names are matched against the exact accessor spelling,
   * case included, so a key such as "timeBased" is not recognised on read and is skipped like any
   * unknown key.
   */
  public static final class ValidityInfoTypeAdapter extends TypeAdapter<ValidityInfo> {

    /**
     * Source of every delegate adapter, so whatever this Gson has registered for Boolean, String,
     * Integer, Date and the three enums decides how those values look in JSON.
     */
    public final Gson gson;
    /**
     * Each cache starts null and is filled the first time a value of its type is written or read.
     * One cache serves every property of that type in both directions; the integer adapter, for
     * example, handles TimeBasedValue, UsabilityValue, QuantityValue and PresaleDays. Because the
     * fields are volatile, an adapter stored by one thread is visible to others. Two threads
     * racing on first use may both call gson.getAdapter for the same type, and the last assignment
     * wins; either result serves.
     */
    public volatile TypeAdapter<Boolean> booleanTypeAdapter;
    public volatile TypeAdapter<String> stringTypeAdapter;
    public volatile TypeAdapter<Integer> integerTypeAdapter;
    public volatile TypeAdapter<ValidityStartType> validityStartTypeAdapter;
    public volatile TypeAdapter<ValidityEndType> validityEndTypeAdapter;
    public volatile TypeAdapter<FixType> fixTypeAdapter;
    /**
     * No Date format is set here; the text form of UsabilityEndDate is whatever the Gson
     * instance's Date adapter produces and accepts.
     */
    public volatile TypeAdapter<Date> dateTypeAdapter;

    /**
     * The constructor fetches nothing, so building the adapter costs no lookups; each delegate is
     * resolved lazily the first time it is needed.
     */
    public ValidityInfoTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(JsonWriter jsonWriter, ValidityInfo object) throws IOException {
      // A null ValidityInfo is written as a bare JSON null, not as an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Every property name is written, in declaration order, even when its value is null. With an
      // instance where only PresaleDays is 3, the output is {"TimeBased":null, ...
      // ,"PresaleDays":3, ...}. The exception is a JsonWriter set not to serialize nulls, which
      // drops the name and its null together.
      jsonWriter.beginObject();
      jsonWriter.name("TimeBased");
      // Nulls are handled here rather than by the delegate, so no adapter is fetched for a
      // property that has no value.
      if (object.TimeBased() == null) {
        jsonWriter.nullValue();
      } else {
        // The volatile field is copied into a local so it is read once. If it is still empty, the
        // adapter is fetched from Gson and stored both in the local and in the cache. The same
        // pattern repeats for every property below.
        TypeAdapter<Boolean> booleanTypeAdapter = this.booleanTypeAdapter;
        if (booleanTypeAdapter == null) {
          booleanTypeAdapter = this.booleanTypeAdapter = gson.getAdapter(Boolean.class);
        }
        // The Boolean delegate writes a JSON true or false literal, not a string.
        booleanTypeAdapter.write(jsonWriter, object.TimeBased());
      }
      jsonWriter.name("TimeBasedData");
      if (object.TimeBasedData() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = this.stringTypeAdapter;
        if (stringTypeAdapter == null) {
          stringTypeAdapter = this.stringTypeAdapter = gson.getAdapter(String.class);
        }
        stringTypeAdapter.write(jsonWriter, object.TimeBasedData());
      }
      jsonWriter.name("TimeBasedValue");
      if (object.TimeBasedValue() == null) {
        jsonWriter.nullValue();
      } else {
        // This local is declared inside its own else block, so the same name can be reused for
        // each Integer property without clashing.
        TypeAdapter<Integer> integerTypeAdapter = this.integerTypeAdapter;
        if (integerTypeAdapter == null) {
          integerTypeAdapter = this.integerTypeAdapter = gson.getAdapter(Integer.class);
        }
        integerTypeAdapter.write(jsonWriter, object.TimeBasedValue());
      }
      jsonWriter.name("UsabilityData");
      if (object.UsabilityData() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = this.stringTypeAdapter;
        if (stringTypeAdapter == null) {
          stringTypeAdapter = this.stringTypeAdapter = gson.getAdapter(String.class);
        }
        stringTypeAdapter.write(jsonWriter, object.UsabilityData());
      }
      jsonWriter.name("UsabilityValue");
      if (object.UsabilityValue() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Integer> integerTypeAdapter = this.integerTypeAdapter;
        if (integerTypeAdapter == null) {
          integerTypeAdapter = this.integerTypeAdapter = gson.getAdapter(Integer.class);
        }
        integerTypeAdapter.write(jsonWriter, object.UsabilityValue());
      }
      jsonWriter.name("QuantityBased");
      if (object.QuantityBased() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> booleanTypeAdapter = this.booleanTypeAdapter;
        if (booleanTypeAdapter == null) {
          booleanTypeAdapter = this.booleanTypeAdapter = gson.getAdapter(Boolean.class);
        }
        booleanTypeAdapter.write(jsonWriter, object.QuantityBased());
      }
      jsonWriter.name("QuantityValue");
      if (object.QuantityValue() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Integer> integerTypeAdapter = this.integerTypeAdapter;
        if (integerTypeAdapter == null) {
          integerTypeAdapter = this.integerTypeAdapter = gson.getAdapter(Integer.class);
        }
        integerTypeAdapter.write(jsonWriter, object.QuantityValue());
      }
      jsonWriter.name("ValidityStartType");
      if (object.ValidityStartType() == null) {
        jsonWriter.nullValue();
      } else {
        // Gson's default enum adapter writes the constant's name, or its @SerializedName value if
        // one is declared. Renaming a ValidityStartType constant therefore changes the JSON.
        TypeAdapter<ValidityStartType> validityStartTypeAdapter = this.validityStartTypeAdapter;
        if (validityStartTypeAdapter == null) {
          validityStartTypeAdapter = this.validityStartTypeAdapter = gson.getAdapter(ValidityStartType.class);
        }
        validityStartTypeAdapter.write(jsonWriter, object.ValidityStartType());
      }
      jsonWriter.name("ValidityEndType");
      if (object.ValidityEndType() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<ValidityEndType> validityEndTypeAdapter = this.validityEndTypeAdapter;
        if (validityEndTypeAdapter == null) {
          validityEndTypeAdapter = this.validityEndTypeAdapter = gson.getAdapter(ValidityEndType.class);
        }
        validityEndTypeAdapter.write(jsonWriter, object.ValidityEndType());
      }
      jsonWriter.name("PresaleDays");
      if (object.PresaleDays() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Integer> integerTypeAdapter = this.integerTypeAdapter;
        if (integerTypeAdapter == null) {
          integerTypeAdapter = this.integerTypeAdapter = gson.getAdapter(Integer.class);
        }
        integerTypeAdapter.write(jsonWriter, object.PresaleDays());
      }
      jsonWriter.name("FixType");
      if (object.FixType() == null) {
        jsonWriter.nullValue();
      } else {
        // FixType goes through Gson's adapter, not FixType.getValue. An unknown name in the JSON
        // is handled however that adapter handles it, not by getValue's null fallback.
        TypeAdapter<FixType> fixTypeAdapter = this.fixTypeAdapter;
        if (fixTypeAdapter == null) {
          fixTypeAdapter = this.fixTypeAdapter = gson.getAdapter(FixType.class);
        }
        fixTypeAdapter.write(jsonWriter, object.FixType());
      }
      jsonWriter.name("DistanceBased");
      if (object.DistanceBased() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> booleanTypeAdapter = this.booleanTypeAdapter;
        if (booleanTypeAdapter == null) {
          booleanTypeAdapter = this.booleanTypeAdapter = gson.getAdapter(Boolean.class);
        }
        booleanTypeAdapter.write(jsonWriter, object.DistanceBased());
      }
      jsonWriter.name("HasEvalField");
      if (object.HasEvalField() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> booleanTypeAdapter = this.booleanTypeAdapter;
        if (booleanTypeAdapter == null) {
          booleanTypeAdapter = this.booleanTypeAdapter = gson.getAdapter(Boolean.class);
        }
        booleanTypeAdapter.write(jsonWriter, object.HasEvalField());
      }
      jsonWriter.name("UsabilityEndDate");
      if (object.UsabilityEndDate() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Date> dateTypeAdapter = this.dateTypeAdapter;
        if (dateTypeAdapter == null) {
          dateTypeAdapter = this.dateTypeAdapter = gson.getAdapter(Date.class);
        }
        dateTypeAdapter.write(jsonWriter, object.UsabilityEndDate());
      }
      // The object is closed only after all fourteen names have been written, so the output is
      // always one complete object.
      jsonWriter.endObject();
    }

    @SuppressWarnings("unchecked")
    @Override
    public ValidityInfo read(JsonReader jsonReader) throws IOException {
      // A JSON null gives a null ValidityInfo, mirroring write. nextNull must consume the token so
      // the reader moves past it.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Start from a builder with nothing set; any property missing from the JSON stays unset on
      // it.
      ValidityInfo.Builder builder = ValidityInfo.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A property whose value is null is consumed and ignored. {"PresaleDays":null} therefore
        // has the same effect as leaving the key out, and the delegate adapters never see a null
        // token.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Matching is exact and case-sensitive. If a key appears twice, the setter runs twice and
        // the later value wins.
        switch (_name) {
          case "TimeBased": {
            TypeAdapter<Boolean> booleanTypeAdapter = this.booleanTypeAdapter;
            if (booleanTypeAdapter == null) {
              booleanTypeAdapter = this.booleanTypeAdapter = gson.getAdapter(Boolean.class);
            }
            // The delegate consumes exactly one value token, which leaves the reader positioned at
            // the next property name.
            builder.setTimeBased(booleanTypeAdapter.read(jsonReader));
            // The cases have no break. Without this continue, control would fall into the next
            // case and try to read a second value for the same name.
            continue;
          }
          case "TimeBasedData": {
            TypeAdapter<String> stringTypeAdapter = this.stringTypeAdapter;
            if (stringTypeAdapter == null) {
              stringTypeAdapter = this.stringTypeAdapter = gson.getAdapter(String.class);
            }
            builder.setTimeBasedData(stringTypeAdapter.read(jsonReader));
            continue;
          }
          case "TimeBasedValue": {
            TypeAdapter<Integer> integerTypeAdapter = this.integerTypeAdapter;
            if (integerTypeAdapter == null) {
              integerTypeAdapter = this.integerTypeAdapter = gson.getAdapter(Integer.class);
            }
            builder.setTimeBasedValue(integerTypeAdapter.read(jsonReader));
            continue;
          }
          case "UsabilityData": {
            TypeAdapter<String> stringTypeAdapter = this.stringTypeAdapter;
            if (stringTypeAdapter == null) {
              stringTypeAdapter = this.stringTypeAdapter = gson.getAdapter(String.class);
            }
            builder.setUsabilityData(stringTypeAdapter.read(jsonReader));
            continue;
          }
          case "UsabilityValue": {
            TypeAdapter<Integer> integerTypeAdapter = this.integerTypeAdapter;
            if (integerTypeAdapter == null) {
              integerTypeAdapter = this.integerTypeAdapter = gson.getAdapter(Integer.class);
            }
            builder.setUsabilityValue(integerTypeAdapter.read(jsonReader));
            continue;
          }
          case "QuantityBased": {
            TypeAdapter<Boolean> booleanTypeAdapter = this.booleanTypeAdapter;
            if (booleanTypeAdapter == null) {
              booleanTypeAdapter = this.booleanTypeAdapter = gson.getAdapter(Boolean.class);
            }
            builder.setQuantityBased(booleanTypeAdapter.read(jsonReader));
            continue;
          }
          case "QuantityValue": {
            TypeAdapter<Integer> integerTypeAdapter = this.integerTypeAdapter;
            if (integerTypeAdapter == null) {
              integerTypeAdapter = this.integerTypeAdapter = gson.getAdapter(Integer.class);
            }
            builder.setQuantityValue(integerTypeAdapter.read(jsonReader));
            continue;
          }
          case "ValidityStartType": {
            TypeAdapter<ValidityStartType> validityStartTypeAdapter = this.validityStartTypeAdapter;
            if (validityStartTypeAdapter == null) {
              // The enum delegate maps the JSON string back to a ValidityStartType constant by
              // Gson's rules, the same ones used when writing.
              validityStartTypeAdapter = this.validityStartTypeAdapter = gson.getAdapter(ValidityStartType.class);
            }
            builder.setValidityStartType(validityStartTypeAdapter.read(jsonReader));
            continue;
          }
          case "ValidityEndType": {
            TypeAdapter<ValidityEndType> validityEndTypeAdapter = this.validityEndTypeAdapter;
            if (validityEndTypeAdapter == null) {
              validityEndTypeAdapter = this.validityEndTypeAdapter = gson.getAdapter(ValidityEndType.class);
            }
            builder.setValidityEndType(validityEndTypeAdapter.read(jsonReader));
            continue;
          }
          case "PresaleDays": {
            TypeAdapter<Integer> integerTypeAdapter = this.integerTypeAdapter;
            if (integerTypeAdapter == null) {
              integerTypeAdapter = this.integerTypeAdapter = gson.getAdapter(Integer.class);
            }
            builder.setPresaleDays(integerTypeAdapter.read(jsonReader));
            continue;
          }
          case "FixType": {
            TypeAdapter<FixType> fixTypeAdapter = this.fixTypeAdapter;
            if (fixTypeAdapter == null) {
              fixTypeAdapter = this.fixTypeAdapter = gson.getAdapter(FixType.class);
            }
            builder.setFixType(fixTypeAdapter.read(jsonReader));
            continue;
          }
          case "DistanceBased": {
            TypeAdapter<Boolean> booleanTypeAdapter = this.booleanTypeAdapter;
            if (booleanTypeAdapter == null) {
              booleanTypeAdapter = this.booleanTypeAdapter = gson.getAdapter(Boolean.class);
            }
            builder.setDistanceBased(booleanTypeAdapter.read(jsonReader));
            continue;
          }
          case "HasEvalField": {
            TypeAdapter<Boolean> booleanTypeAdapter = this.booleanTypeAdapter;
            if (booleanTypeAdapter == null) {
              booleanTypeAdapter = this.booleanTypeAdapter = gson.getAdapter(Boolean.class);
            }
            builder.setHasEvalField(booleanTypeAdapter.read(jsonReader));
            continue;
          }
          case "UsabilityEndDate": {
            TypeAdapter<Date> dateTypeAdapter = this.dateTypeAdapter;
            if (dateTypeAdapter == null) {
              // Shares the same Date delegate as write, so dates written by this adapter are read
              // back by the same Gson configuration.
              dateTypeAdapter = this.dateTypeAdapter = gson.getAdapter(Date.class);
            }
            builder.setUsabilityEndDate(dateTypeAdapter.read(jsonReader));
            continue;
          }
          // An unrecognised key has its whole value skipped, nested objects and arrays included,
          // so extra properties do not break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // endObject succeeds only when the loop has consumed every property up to the closing brace.
      jsonReader.endObject();
      // build runs only after the closing brace has been read. A truncated object therefore throws
      // from the reader, and no partial ValidityInfo is returned.
      return builder.build();
    }

    @Override
    public String toString() {
      // 34 is only the initial capacity hint for the StringBuilder. The returned text is always
      // "TypeAdapter(ValidityInfo)".
      return new StringBuilder(34).append("TypeAdapter(").append("ValidityInfo").append(")").toString();
    }
  }
}
