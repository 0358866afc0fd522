/*
 * Converts a RelatedTag to and from a one-key JSON object, reading it back through the model's
 * builder. The adapter keeps the Gson instance it was built with and asks it for the String
 * adapter only the first time a non-null Name is written or read. It then keeps that adapter in
 * stringAdapter for later calls. write always emits the Name key, as JSON null when the value is
 * null, while read skips null values and unknown keys. So a tag written with no name is read back
 * without setName ever being called.
 */
package com.melrebex.sdk.plugin.melrebex.ticketing.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import androidx.annotation.Nullable;

import java.io.IOException;

final class AutoValue_RelatedTag extends $AutoValue_RelatedTag {
    public AutoValue_RelatedTag(
            @Nullable final String Name) {
        super(Name);
    }

    static public final class RelatedTagTypeAdapter extends TypeAdapter<RelatedTag> {

        /**
         * Gson instance that supplies the delegate String adapter; the constructor only stores it
         * and does no lookup.
         */
        public final Gson gson;
        /**
         * Cached String adapter, null until the first non-null Name is written or read; volatile
         * so a value assigned by one thread is visible to the others.
         */
        public volatile TypeAdapter<String> stringAdapter;

        public RelatedTagTypeAdapter(final Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, final RelatedTag object) throws IOException {

            if (object == null) {
                jsonWriter.nullValue();
                return;
            }

            // start
            jsonWriter.beginObject();

            // Name
            jsonWriter.name("Name");
            if (object.Name() == null) {
                jsonWriter.nullValue();
            } else {
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.Name());
            }

            // end
            jsonWriter.endObject();
        }

        @Override
        public RelatedTag read(final JsonReader jsonReader) throws IOException {

            // handle null
            final JsonToken jsonToken = jsonReader.peek();
            // A JSON null in place of the whole object is consumed and returned as a null
            // RelatedTag, not as an empty model.
            if (jsonToken == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }

            // start
            jsonReader.beginObject();

            // define builder
            final RelatedTag.Builder builder = RelatedTag.builder();

            // parse
            while (jsonReader.hasNext()) {

                // figure out name
                String name = jsonReader.nextName();
                final JsonToken peek = jsonReader.peek();
                // A key whose value is JSON null is consumed and skipped, so {"Name":null} leaves
                // the builder untouched instead of calling setName(null).
                if (peek == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }

                // Key matching is exact and case sensitive: {"name":"x"} falls to the default
                // branch and its value is discarded.
                switch (name) {
                    case "Name":
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                        }
                        builder.setName(stringAdapter.read(jsonReader));
                        break;
                    default:
                        jsonReader.skipValue();
                }
            }

            // end
            jsonReader.endObject();

            // build the model
            final RelatedTag model = builder.build();

            // return the model
            return model;
        }

        @Override
        public String toString() {
            return "TypeAdapter(" + "RelatedTag" + ")";
        }
    }
}
