/*
 * Serializes FacadeElement values to and from JSON objects with six string keys, through
 * FacadeElementTypeAdapter. The keys are FacadeElementId, TargetElementId, TargetElementType,
 * FacadeElementType, Url and UiViewData. read walks the object's members, feeding each recognized
 * non-null string into a FacadeElement.FacadeElementBuilder and building once the object closes;
 * write emits the six keys in that fixed order. A single String adapter, fetched from the given
 * Gson on first use, serves every field.
 */
package com.melrebex.sdk.plugin.melrebex.ticketing.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * Passes its six nullable strings up to $AutoValue_FacadeElement in the same order; that order
 * matters because all six are Strings, so the compiler would not catch a swap.
 */
final class AutoValue_FacadeElement
    extends $AutoValue_FacadeElement {

  public AutoValue_FacadeElement(
      @Nullable String FacadeElementId,
      @Nullable String TargetElementId,
      @Nullable String TargetElementType,
      @Nullable String FacadeElementType,
      @Nullable String Url,
      @Nullable String UiViewData) {
    super(FacadeElementId, TargetElementId, TargetElementType, FacadeElementType, Url, UiViewData);
  }

  /**
   * Keeps no per-call state beyond the cached adapter, so one instance can read and write many
   * FacadeElement values.
   */
  public static final class FacadeElementTypeAdapter extends TypeAdapter<FacadeElement> {

    public final Gson gson;
    /**
     * Shared by all six keys; volatile, so a value cached by one thread is seen by others, and a
     * race on first use only repeats the getAdapter lookup.
     */
    public volatile TypeAdapter<String> stringAdapter;

    public FacadeElementTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public String toString() {
      return new StringBuilder("TypeAdapter(").append("FacadeElement").append(")").toString();
    }

    @Override
    public FacadeElement read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null yields a null FacadeElement, and the null token is consumed so the
      // reader moves past it.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      FacadeElement.FacadeElementBuilder builder = FacadeElement.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // JSON null members are consumed and ignored, so {"Url": null} leaves Url unset in the
        // builder instead of calling setUrl(null).
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "FacadeElementId": {
            TypeAdapter<String> adapter = this.stringAdapter;
                    // The local copy means the volatile field is read once; if it is still null,
                    // the adapter is fetched and stored in both places before use.
                    if (adapter == null) this.stringAdapter = adapter = this.gson.getAdapter(String.class);
            builder.setFacadeElementId(adapter.read(jsonReader));
            break;
          }
          case "TargetElementId": {
            TypeAdapter<String> adapter = this.stringAdapter;
                    if (adapter == null) this.stringAdapter = adapter = this.gson.getAdapter(String.class);
            builder.setTargetElementId(adapter.read(jsonReader));
            break;
          }
          case "TargetElementType": {
            TypeAdapter<String> adapter = this.stringAdapter;
                    if (adapter == null) this.stringAdapter = adapter = this.gson.getAdapter(String.class);
            builder.setTargetElementType(adapter.read(jsonReader));
            break;
          }
          case "FacadeElementType": {
            TypeAdapter<String> adapter = this.stringAdapter;
                    if (adapter == null) this.stringAdapter = adapter = this.gson.getAdapter(String.class);
            builder.setFacadeElementType(adapter.read(jsonReader));
            break;
          }
          case "Url": {
            TypeAdapter<String> adapter = this.stringAdapter;
                    if (adapter == null) this.stringAdapter = adapter = this.gson.getAdapter(String.class);
            builder.setUrl(adapter.read(jsonReader));
            break;
          }
          case "UiViewData": {
            TypeAdapter<String> adapter = this.stringAdapter;
                    if (adapter == null) this.stringAdapter = adapter = this.gson.getAdapter(String.class);
            builder.setUiViewData(adapter.read(jsonReader));
            break;
          }
          default: {
            // skipValue discards an unknown member's value however deeply nested, keeping the
            // reader aligned on the next name.
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // endObject consumes the closing brace, so the reader is positioned after this object before
      // the builder is built.
      return builder.build();
    }

    @Override
    public void write(JsonWriter jsonWriter, FacadeElement object) throws IOException {
      // A null FacadeElement is written as a bare JSON null rather than an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("FacadeElementId");
      // Null properties go out as JSON null under their key, so every key is emitted in the same
      // fixed order whatever the values, subject to the writer's serializeNulls setting.
      if (object.FacadeElementId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> adapter = this.stringAdapter;
                if (adapter == null) this.stringAdapter = adapter = this.gson.getAdapter(String.class);
        adapter.write(jsonWriter, object.FacadeElementId());
      }
      jsonWriter.name("TargetElementId");
      if (object.TargetElementId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> adapter = this.stringAdapter;
                if (adapter == null) this.stringAdapter = adapter = this.gson.getAdapter(String.class);
        adapter.write(jsonWriter, object.TargetElementId());
      }
      jsonWriter.name("TargetElementType");
      if (object.TargetElementType() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> adapter = this.stringAdapter;
                if (adapter == null) this.stringAdapter = adapter = this.gson.getAdapter(String.class);
        adapter.write(jsonWriter, object.TargetElementType());
      }
      jsonWriter.name("FacadeElementType");
      if (object.FacadeElementType() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> adapter = this.stringAdapter;
                if (adapter == null) this.stringAdapter = adapter = this.gson.getAdapter(String.class);
        adapter.write(jsonWriter, object.FacadeElementType());
      }
      jsonWriter.name("Url");
      if (object.Url() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> adapter = this.stringAdapter;
                if (adapter == null) this.stringAdapter = adapter = this.gson.getAdapter(String.class);
        adapter.write(jsonWriter, object.Url());
      }
      jsonWriter.name("UiViewData");
      if (object.UiViewData() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> adapter = this.stringAdapter;
                if (adapter == null) this.stringAdapter = adapter = this.gson.getAdapter(String.class);
        adapter.write(jsonWriter, object.UiViewData());
      }
      jsonWriter.endObject();
    }
  }

}
