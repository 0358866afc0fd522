/*
 * Converts a Secrets model to and from JSON with six keys: three ProductSecret values (Current,
 * Previous, Next), two entry-point strings and a Date Timestamp. The constructor passes these six
 * nullable values on to the parent class. The nested adapter delegates each value to an adapter
 * that it obtains lazily from the supplied Gson and caches per type. So ProductSecret and Date
 * formatting is whatever that Gson instance is set up to produce. write always emits all six keys
 * in a fixed order. read fills a Secrets.Builder from non-null values only and discards unknown
 * keys.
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

final class AutoValue_Secrets extends $AutoValue_Secrets {
    /**
     * Parameter order is Current, Previous, Next, EntryPointName, EntryPointType, Timestamp, and
     * it is forwarded to the parent unchanged.
     */
    public AutoValue_Secrets(
            @Nullable final ProductSecret Current,
            @Nullable final ProductSecret Previous,
            @Nullable final ProductSecret Next,
            @Nullable final String EntryPointName,
            @Nullable final String EntryPointType,
            @Nullable final Date Timestamp) {
        super(Current,
                Previous,
                Next,
                EntryPointName,
                EntryPointType,
                Timestamp);
    }

    static public final class SecretsTypeAdapter extends TypeAdapter<Secrets> {

        public final Gson gson;
        /**
         * Shared by Current, Previous and Next; each cache below is filled independently the first
         * time its type is needed, so writing a model with only strings never looks up this
         * adapter.
         */
        public volatile TypeAdapter<ProductSecret> productSecretAdapter;
        public volatile TypeAdapter<String> stringAdapter;
        /**
         * Date adapter taken from the supplied Gson, so the text form of Timestamp depends on how
         * that Gson was set up.
         */
        public volatile TypeAdapter<Date> dateAdapter;

        public SecretsTypeAdapter(final Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, final Secrets object) throws IOException {

            if (object == null) {
                jsonWriter.nullValue();
                return;
            }

            // start
            jsonWriter.beginObject();

            // Current
            jsonWriter.name("Current");
            // The three ProductSecret slots are written one after another through the same
            // delegate, each nested under its own key, or as JSON null when absent.
            if (object.Current() == null) {
                jsonWriter.nullValue();
            } else {
                if (productSecretAdapter == null) {
                    productSecretAdapter = this.gson.getAdapter(ProductSecret.class);
                }
                productSecretAdapter.write(jsonWriter, object.Current());
            }

            // Previous
            jsonWriter.name("Previous");
            if (object.Previous() == null) {
                jsonWriter.nullValue();
            } else {
                if (productSecretAdapter == null) {
                    productSecretAdapter = this.gson.getAdapter(ProductSecret.class);
                }
                productSecretAdapter.write(jsonWriter, object.Previous());
            }

            // Next
            jsonWriter.name("Next");
            if (object.Next() == null) {
                jsonWriter.nullValue();
            } else {
                if (productSecretAdapter == null) {
                    productSecretAdapter = this.gson.getAdapter(ProductSecret.class);
                }
                productSecretAdapter.write(jsonWriter, object.Next());
            }

            // EntryPointName
            jsonWriter.name("EntryPointName");
            if (object.EntryPointName() == null) {
                jsonWriter.nullValue();
            } else {
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.EntryPointName());
            }

            // EntryPointType
            jsonWriter.name("EntryPointType");
            if (object.EntryPointType() == null) {
                jsonWriter.nullValue();
            } else {
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.EntryPointType());
            }

            // Timestamp
            jsonWriter.name("Timestamp");
            // Timestamp is the only Date field and the last key written, so the output always ends
            // with "Timestamp" whether or not it is set.
            if (object.Timestamp() == null) {
                jsonWriter.nullValue();
            } else {
                // Lazily fetched on first non-null Timestamp; a model whose Timestamp is null
                // writes it without ever touching the Date adapter.
                if (dateAdapter == null) {
                    dateAdapter = this.gson.getAdapter(Date.class);
                }
                dateAdapter.write(jsonWriter, object.Timestamp());
            }

            // end
            jsonWriter.endObject();
        }

        @Override
        public Secrets read(final JsonReader jsonReader) throws IOException {

            // handle null
            final JsonToken jsonToken = jsonReader.peek();
            // A JSON null in place of the object is consumed and returns null, so callers must
            // handle a null Secrets.
            if (jsonToken == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }

            // start
            jsonReader.beginObject();

            // define builder
            final Secrets.Builder builder = Secrets.builder();

            // parse
            while (jsonReader.hasNext()) {

                // figure out name
                String name = jsonReader.nextName();
                final JsonToken peek = jsonReader.peek();
                // Null values are consumed and skipped, so {"Previous":null} leaves Previous unset
                // on the builder instead of calling setPrevious(null).
                if (peek == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }

                // Keys may arrive in any order. For example {"Timestamp":…,"Current":{…},"Foo":1}
                // calls setTimestamp and then setCurrent, and skipValue discards Foo.
                switch (name) {
                    case "Current":
                        // Nested ProductSecret objects are parsed by the delegate, which must
                        // leave the reader just after its own object so the loop can read the next
                        // key.
                        if (productSecretAdapter == null) {
                            productSecretAdapter = this.gson.getAdapter(ProductSecret.class);
                        }
                        builder.setCurrent(productSecretAdapter.read(jsonReader));
                        break;
                    case "Previous":
                        if (productSecretAdapter == null) {
                            productSecretAdapter = this.gson.getAdapter(ProductSecret.class);
                        }
                        builder.setPrevious(productSecretAdapter.read(jsonReader));
                        break;
                    case "Next":
                        if (productSecretAdapter == null) {
                            productSecretAdapter = this.gson.getAdapter(ProductSecret.class);
                        }
                        builder.setNext(productSecretAdapter.read(jsonReader));
                        break;
                    case "EntryPointName":
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                        }
                        builder.setEntryPointName(stringAdapter.read(jsonReader));
                        break;
                    case "EntryPointType":
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                        }
                        builder.setEntryPointType(stringAdapter.read(jsonReader));
                        break;
                    case "Timestamp":
                        if (dateAdapter == null) {
                            dateAdapter = this.gson.getAdapter(Date.class);
                        }
                        builder.setTimestamp(dateAdapter.read(jsonReader));
                        break;
                    default:
                        // Unknown keys are dropped entirely, nested structures included, so newer
                        // payloads with extra keys still parse.
                        jsonReader.skipValue();
                }
            }

            // end
            jsonReader.endObject();

            // build the model
            final Secrets model = builder.build();

            // return the model
            return model;
        }

        /**
         * Label naming the model type only; no field contents, ProductSecret values included,
         * appear in it.
         */
        @Override
        public String toString() {
            return "TypeAdapter(" + "Secrets" + ")";
        }
    }
}
