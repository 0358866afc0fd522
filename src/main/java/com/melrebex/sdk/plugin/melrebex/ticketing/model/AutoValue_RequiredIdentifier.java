/*
 * Converts a RequiredIdentifier to and from a JSON object with the three string keys IdentifierId,
 * IdentifierName and IdentifierValue. The constructor passes the three nullable values to the
 * parent class. The nested adapter writes every key in that fixed order, even when its value is
 * null. read collects non-null values into a RequiredIdentifier.Builder and ignores unknown keys.
 * The three fields share one String adapter, fetched lazily from the supplied Gson and then
 * cached.
 */
package com.melrebex.sdk.plugin.melrebex.ticketing.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import androidx.annotation.Nullable;

import java.io.IOException;

final class AutoValue_RequiredIdentifier extends $AutoValue_RequiredIdentifier {
    /**
     * Arguments are handed to the parent constructor in the same order they are declared, so
     * callers must keep id, name, value ordering.
     */
    public AutoValue_RequiredIdentifier(
            @Nullable final String IdentifierId,
            @Nullable final String IdentifierName,
            @Nullable final String IdentifierValue) {
        super(IdentifierId,
                IdentifierName,
                IdentifierValue);
    }

    static public final class RequiredIdentifierTypeAdapter extends TypeAdapter<RequiredIdentifier> {

        public final Gson gson;
        /**
         * One cached String adapter serves all three fields; whichever field is handled first
         * fills it.
         */
        public volatile TypeAdapter<String> stringAdapter;

        public RequiredIdentifierTypeAdapter(final Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, final RequiredIdentifier object) throws IOException {

            if (object == null) {
                jsonWriter.nullValue();
                return;
            }

            // start
            jsonWriter.beginObject();

            // IdentifierId
            jsonWriter.name("IdentifierId");
            // The key is written before the null check, so the output always holds all three keys,
            // for example {"IdentifierId":null,"IdentifierName":"a","IdentifierValue":"b"}.
            if (object.IdentifierId() == null) {
                jsonWriter.nullValue();
            } else {
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.IdentifierId());
            }

            // IdentifierName
            jsonWriter.name("IdentifierName");
            if (object.IdentifierName() == null) {
                jsonWriter.nullValue();
            } else {
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.IdentifierName());
            }

            // IdentifierValue
            jsonWriter.name("IdentifierValue");
            if (object.IdentifierValue() == null) {
                jsonWriter.nullValue();
            } else {
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.IdentifierValue());
            }

            // end
            jsonWriter.endObject();
        }

        @Override
        public RequiredIdentifier read(final JsonReader jsonReader) throws IOException {

            // handle null
            final JsonToken jsonToken = jsonReader.peek();
            // A JSON null where the object should be is consumed and yields a null result rather
            // than a built model.
            if (jsonToken == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }

            // start
            jsonReader.beginObject();

            // define builder
            final RequiredIdentifier.Builder builder = RequiredIdentifier.builder();

            // parse
            while (jsonReader.hasNext()) {

                // figure out name
                String name = jsonReader.nextName();
                final JsonToken peek = jsonReader.peek();
                // Null values are consumed so the reader moves on to the next key, and the
                // matching setter is never called for them.
                if (peek == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }

                // Example: {"IdentifierId":"7","Extra":{"a":1},"IdentifierValue":null} calls only
                // setIdentifierId("7"); the whole Extra object is skipped, and the null
                // IdentifierValue never reaches the switch.
                switch (name) {
                    case "IdentifierId":
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                        }
                        builder.setIdentifierId(stringAdapter.read(jsonReader));
                        break;
                    case "IdentifierName":
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                        }
                        builder.setIdentifierName(stringAdapter.read(jsonReader));
                        break;
                    case "IdentifierValue":
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                        }
                        builder.setIdentifierValue(stringAdapter.read(jsonReader));
                        break;
                    default:
                        // skipValue consumes a value of any shape, nested objects and arrays
                        // included, so unknown keys do not disturb the parse.
                        jsonReader.skipValue();
                }
            }

            // end
            jsonReader.endObject();

            // build the model
            final RequiredIdentifier model = builder.build();

            // return the model
            return model;
        }

        /**
         * Fixed label naming the model type; it shows no field values.
         */
        @Override
        public String toString() {
            return "TypeAdapter(" + "RequiredIdentifier" + ")";
        }
    }
}
