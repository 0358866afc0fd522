/*
 * Converts RelatedTag values to and from JSON objects whose single key is name, using a Gson
 * string adapter that is fetched on first use and cached in a field. write emits {"name": ...}, or
 * a JSON null for a null tag. read fills a RelatedTag builder, skipping null values and unknown
 * keys.
 */
package com.melrebex.sdk.plugin.telenor.ticketing.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import androidx.annotation.Nullable;

import java.io.IOException;

final class AutoValue_RelatedTag extends $AutoValue_RelatedTag {
  public AutoValue_RelatedTag(
      @Nullable final String name) {
    super(name);
  }

  public static final class RelatedTagAdapter extends TypeAdapter<RelatedTag> {
    public final Gson gson;
    /**
     * volatile so the cached adapter is seen across threads; a first-use race only repeats the
     * lookup.
     */
    public volatile TypeAdapter<String> stringAdapter;

    public RelatedTagAdapter(final Gson gson) {
      this.gson = gson;
    }

    @Override public void write(JsonWriter out, RelatedTag value) throws IOException {
      if (value == null) {
        out.nullValue();
        return;
      }
      out.beginObject();
      out.name("name");
      // A null name is written as an explicit null, which JsonWriter drops together with the key
      // when serializeNulls is off.
      if (value.name() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(out, value.name());
      }
      out.endObject();
    }

    @Override public RelatedTag read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      RelatedTag.RelatedTagBuilder result = RelatedTag.builder();
      while (in.hasNext()) {
        String _name = in.nextName();
        // Example: {"name":null,"color":"red"} calls no setter, because the null is skipped here
        // and color is skipped by skipValue, so build sees an untouched builder.
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
          continue;
        }
        switch (_name) {
          case "name": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            result.setName(stringAdapter.read(in));
            break;
          }
          default: {
            in.skipValue();
          }
        }
      }
      in.endObject();
      return result.build();
    }

    @Override public String toString() {
      return "TypeAdapter(" + "RelatedTag" + ")";
    }
  }
}
