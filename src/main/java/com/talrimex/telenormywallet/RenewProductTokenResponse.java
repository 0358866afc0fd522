/*
 * Response value with a Context part and a Body part, plus a Gson TypeAdapter that maps it to a
 * JSON object with those two keys. Reading fills the builder key by key. Writing always emits both
 * keys, with JSON null for a missing part. The adapters for the two parts are fetched from Gson on
 * first use and cached in fields shared by read and write.
 */
package com.talrimex.telenormywallet;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import androidx.annotation.Nullable;

public final class RenewProductTokenResponse extends OwnerAdaptersValue {
  public RenewProductTokenResponse(FacadeAdapters context, @Nullable OwnerAdapters.Metadata body) {
    super(context, body);
  }

  public static final class RenewProductTokenResponseTypeAdapter extends TypeAdapter<OwnerAdapters> {
    public final Gson gson;
    /**
     * Filled on first use and volatile, so other threads see the cached adapter. Two threads
     * arriving together both look it up, and one store wins.
     */
    public volatile TypeAdapter<FacadeAdapters> contextAdapter;
    public volatile TypeAdapter<OwnerAdapters.Metadata> bodyAdapter;

    public RenewProductTokenResponseTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "RenewProductTokenResponse" + ")";
    }

    @Override
    public OwnerAdapters read(JsonReader jsonReader) throws IOException {
      // A JSON null reads as a null response. The token is consumed so the reader moves past it.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      OwnerAdapters.GsonAutoValueModelBuilder anotherBuilder = new OwnerAdaptersValue.Builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null member is consumed and leaves its builder field unset, the same as an absent key.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          // JSON Context is stored as the builder's summary, and Body as its metadata.
          case "Context": {
            TypeAdapter<FacadeAdapters> contextAdapter = this.contextAdapter;
            if (contextAdapter == null) {
              contextAdapter = this.contextAdapter = gson.getAdapter(FacadeAdapters.class);
            }
            anotherBuilder.setSummary(contextAdapter.read(jsonReader));
            break;
          }
          case "Body": {
            TypeAdapter<OwnerAdapters.Metadata> bodyAdapter = this.bodyAdapter;
            if (bodyAdapter == null) {
              bodyAdapter = this.bodyAdapter = gson.getAdapter(OwnerAdapters.Metadata.class);
            }
            anotherBuilder.setMetadata(bodyAdapter.read(jsonReader));
            break;
          }
          default: {
            // Unknown keys are skipped whole, including nested objects, so extra fields do not
            // break reading.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return anotherBuilder.build();
    }

    @Override
    public void write(JsonWriter jsonWriter, OwnerAdapters object) throws IOException {
      // A null object is written as JSON null, which read turns back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("Context");
      // Unlike read, write emits both keys even when a part is missing. read then skips those
      // nulls, so the part stays null on a round trip.
      if (object.getSummary() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<FacadeAdapters> contextAdapter = this.contextAdapter;
        if (contextAdapter == null) {
          contextAdapter = this.contextAdapter = gson.getAdapter(FacadeAdapters.class);
        }
        contextAdapter.write(jsonWriter, object.getSummary());
      }
      jsonWriter.name("Body");
      if (object.getMetadata() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<OwnerAdapters.Metadata> bodyAdapter = this.bodyAdapter;
        if (bodyAdapter == null) {
          bodyAdapter = this.bodyAdapter = gson.getAdapter(OwnerAdapters.Metadata.class);
        }
        bodyAdapter.write(jsonWriter, object.getMetadata());
      }
      jsonWriter.endObject();
    }
  }
}
