/*
 * Converts ProductSecret values to and from JSON objects through Gson, using the four keys image,
 * validFrom, validTo and animationType. The outer class only hands its four values to
 * ProductSecretBase, and the nested type adapter does all the conversion. Writing always emits all
 * four keys and writes JSON null for a null field. Reading fills a ProductSecret builder key by
 * key, ignores explicit nulls and unknown keys, and builds once the object closes. The String and
 * Date delegate adapters are fetched from the Gson instance on first use and cached in fields that
 * both directions share.
 */
package com.talrimex.telenormywallet;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;
import androidx.annotation.Nullable;

public final class AutoValue_ProductSecret extends ProductSecretBase {

  public AutoValue_ProductSecret(
      String image,
      Date validFrom,
      Date validTo,
      @Nullable String animationType) {
    super(image, validFrom, validTo, animationType);
  }

  public static final class ProductSecretTypeAdapter extends TypeAdapter<ProductSecret> {
    /**
     * Starts null and is filled on first use. It is volatile so other threads see a set reference.
     * Two threads racing here at worst both call gson.getAdapter and store equal adapters.
     */
    public volatile TypeAdapter<String> stringAdapter;
    public volatile TypeAdapter<Date> dateAdapter;
    public final Gson gson;

    public ProductSecretTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, ProductSecret object) throws IOException {
      // A null ProductSecret becomes a bare JSON null rather than an empty object, which mirrors
      // read returning null for a JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("image");
      if (object.getImage() == null) {
        jsonWriter.nullValue();
      } else {
        // The field is copied into a local first, so the null check and the write use the same
        // reference even if another thread sets the field in between.
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getImage());
      }
      jsonWriter.name("validFrom");
      if (object.getValidFrom() == null) {
        jsonWriter.nullValue();
      } else {
        // validFrom and validTo share the one cached Date adapter, so Gson's configured date
        // format applies to both.
        TypeAdapter<Date> dateAdapter = this.dateAdapter;
        if (dateAdapter == null) {
          this.dateAdapter = dateAdapter = gson.getAdapter(Date.class);
        }
        dateAdapter.write(jsonWriter, object.getValidFrom());
      }
      jsonWriter.name("validTo");
      if (object.getValidTo() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Date> dateAdapter = this.dateAdapter;
        if (dateAdapter == null) {
          this.dateAdapter = dateAdapter = gson.getAdapter(Date.class);
        }
        dateAdapter.write(jsonWriter, object.getValidTo());
      }
      jsonWriter.name("animationType");
      if (object.getAnimationType() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getAnimationType());
      }
      jsonWriter.endObject();
    }

    @Override
    public ProductSecret read(JsonReader jsonReader) throws IOException {
      // Only a JSON null at the top level yields a null result. Any other token must be an object,
      // or beginObject throws.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      ProductSecret.Builder builder = ProductSecret.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and skipped, so the builder keeps whatever it held for that
        // field. For example, {"animationType": null} leaves animationType unset instead of
        // setting it to null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "image":
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.setImage(stringAdapter.read(jsonReader));
            break;
          case "validFrom":
            TypeAdapter<Date> dateAdapter = this.dateAdapter;
            if (dateAdapter == null) {
              this.dateAdapter = dateAdapter = gson.getAdapter(Date.class);
            }
            builder.setValidFrom(dateAdapter.read(jsonReader));
            break;
          case "validTo":
            TypeAdapter<Date> dateAdapter2 = this.dateAdapter;
            if (dateAdapter2 == null) {
              this.dateAdapter = dateAdapter2 = gson.getAdapter(Date.class);
            }
            builder.setValidTo(dateAdapter2.read(jsonReader));
            break;
          case "animationType":
            TypeAdapter<String> stringAdapter2 = this.stringAdapter;
            if (stringAdapter2 == null) {
              this.stringAdapter = stringAdapter2 = gson.getAdapter(String.class);
            }
            builder.setAnimationType(stringAdapter2.read(jsonReader));
            break;
          // An unknown key has its whole value skipped, nested arrays and objects included, so
          // extra fields in the input do not break parsing.
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // build runs only after the closing brace has been consumed, so it sees every field the
      // object supplied.
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "ProductSecret" + ")";
    }
  }
}
