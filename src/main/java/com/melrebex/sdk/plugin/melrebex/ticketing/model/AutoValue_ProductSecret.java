/*
 * Gives the ProductSecret value type a concrete subclass and a Gson TypeAdapter mapping it to a
 * JSON object with the keys Image, ValidFrom, ValidTo and AnimationType. read walks the object's
 * members into a ProductSecret builder and builds once the object ends, while write emits all four
 * keys in that order. Two lazily fetched adapters do the nested work: one String adapter serves
 * Image and AnimationType, and one Date adapter serves ValidFrom and ValidTo.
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

final class AutoValue_ProductSecret extends $AutoValue_ProductSecret {


  /**
   * Only AnimationType is annotated nullable; all four values are passed to the superclass
   * constructor as given.
   */
  public AutoValue_ProductSecret(
      final String Image,
      final Date ValidFrom,
      final Date ValidTo,
      @Nullable final String AnimationType) {
    super(Image, ValidFrom, ValidTo, AnimationType);
  }

  public static final class ProductSecretAdapter extends TypeAdapter<ProductSecret> {

    public final Gson gson;
    /**
     * Shared by both string fields, so whichever is read or written first fetches it and the other
     * reuses it; a race between threads just fetches it twice.
     */
    public volatile TypeAdapter<String> stringAdapter;
    public volatile TypeAdapter<Date> dateAdapter;

    public ProductSecretAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public ProductSecret read(JsonReader jsonReader) throws IOException {
      // A JSON null at this position gives a null ProductSecret.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      JsonReader reader = jsonReader;
      reader.beginObject();
      ProductSecret.ProductSecretBuilder builder = ProductSecret.builder();
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // A member with a null value is consumed without calling a setter, so the field stays at
        // the builder's default; a null Image or date in the JSON therefore reaches build() unset.
        if (reader.peek() == JsonToken.NULL) {
          reader.nextNull();
          continue;
        }
        // Keys match case-sensitively, so "image" instead of "Image" falls through to the default
        // branch and is skipped.
        switch (_name) {
          case "Image": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            builder.setImage(stringAdapter.read(reader));
            continue;
          }
          case "ValidFrom": {
            TypeAdapter<Date> dateAdapter = this.dateAdapter;
            if (dateAdapter == null) {
              dateAdapter = gson.getAdapter(Date.class);
              this.dateAdapter = dateAdapter;
            }
            builder.setValidFrom(dateAdapter.read(reader));
            continue;
          }
          case "ValidTo": {
            // Declared again in each case because every case block is its own scope; it reads the
            // same cached field as the ValidFrom branch.
            TypeAdapter<Date> dateAdapter = this.dateAdapter;
            if (dateAdapter == null) {
              dateAdapter = gson.getAdapter(Date.class);
              this.dateAdapter = dateAdapter;
            }
            builder.setValidTo(dateAdapter.read(reader));
            continue;
          }
          case "AnimationType": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            builder.setAnimationType(stringAdapter.read(reader));
            continue;
          }
          default: {
            // skipValue consumes a whole nested object or array, so unknown members of any shape
            // are passed over.
            reader.skipValue();
            continue;
          }
        }
      }
      // endObject needs every member consumed, which the loop ensures by reading, nulling or
      // skipping each value.
      reader.endObject();
      return builder.build();
    }

    @Override
    public void write(JsonWriter jsonWriter, ProductSecret object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      JsonWriter writer = jsonWriter;
      writer.beginObject();
      writer.name("Image");
      // Each field is named first and then written either as nullValue or through its adapter,
      // keeping the key order fixed as Image, ValidFrom, ValidTo, AnimationType; null entries drop
      // out only when the writer does not serialize nulls.
      if (object.Image() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(writer, object.Image());
      }
      writer.name("ValidFrom");
      if (object.ValidFrom() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<Date> dateAdapter = this.dateAdapter;
        if (dateAdapter == null) {
          dateAdapter = gson.getAdapter(Date.class);
          this.dateAdapter = dateAdapter;
        }
        dateAdapter.write(writer, object.ValidFrom());
      }
      writer.name("ValidTo");
      if (object.ValidTo() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<Date> dateAdapter = this.dateAdapter;
        if (dateAdapter == null) {
          dateAdapter = gson.getAdapter(Date.class);
          this.dateAdapter = dateAdapter;
        }
        dateAdapter.write(writer, object.ValidTo());
      }
      writer.name("AnimationType");
      if (object.AnimationType() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(writer, object.AnimationType());
      }
      writer.endObject();
    }

    @Override
    public String toString() {
      // Returns the fixed label TypeAdapter(ProductSecret).
      return new StringBuilder()
          .append("TypeAdapter(")
          .append("ProductSecret")
          .append(")")
          .toString();
    }
  }

}
