/*
 * Converts a TransportDistanceDetails model to and from a flat JSON object. The model has six
 * string keys for the arrival station, departure station and transport line, plus a Boolean
 * Combined flag. The constructor passes the seven nullable values on to the parent class. The
 * nested adapter writes all seven keys in a fixed order, putting JSON null for absent values. read
 * fills a TransportDistanceDetails.Builder from non-null values and skips unknown keys. String and
 * Boolean delegates are fetched lazily from the supplied Gson and cached in separate volatile
 * fields.
 */
package com.melrebex.sdk.plugin.melrebex.ticketing.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import androidx.annotation.Nullable;

import java.io.IOException;

final class AutoValue_TransportDistanceDetails extends $AutoValue_TransportDistanceDetails {
    /**
     * Seven nullable arguments forwarded in declaration order; Combined is a Boolean object, so
     * null, true and false are three distinct states.
     */
    public AutoValue_TransportDistanceDetails(
            @Nullable final String ArrivalStationName,
            @Nullable final String ArrivalTransportStationId,
            @Nullable final Boolean Combined,
            @Nullable final String DepartureStationName,
            @Nullable final String DepartureTransportStationId,
            @Nullable final String TransportLineId,
            @Nullable final String TransportLineName) {
        super(ArrivalStationName,
                ArrivalTransportStationId,
                Combined,
                DepartureStationName,
                DepartureTransportStationId,
                TransportLineId,
                TransportLineName);
    }

    static public final class TransportDistanceDetailsTypeAdapter extends TypeAdapter<TransportDistanceDetails> {

        public final Gson gson;
        /**
         * One String adapter is shared by all six string fields and fetched on the first non-null
         * one.
         */
        public volatile TypeAdapter<String> stringAdapter;
        /**
         * Used only for Combined; stays null if no model with a non-null Combined is ever written
         * or read.
         */
        public volatile TypeAdapter<Boolean> booleanAdapter;

        public TransportDistanceDetailsTypeAdapter(final Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, final TransportDistanceDetails object) throws IOException {

            if (object == null) {
                jsonWriter.nullValue();
                return;
            }

            // start
            jsonWriter.beginObject();

            // ArrivalStationName
            jsonWriter.name("ArrivalStationName");
            // Each key is written before its value check, so even an all-null model produces seven
            // keys with null values.
            if (object.ArrivalStationName() == null) {
                jsonWriter.nullValue();
            } else {
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.ArrivalStationName());
            }

            // ArrivalTransportStationId
            jsonWriter.name("ArrivalTransportStationId");
            if (object.ArrivalTransportStationId() == null) {
                jsonWriter.nullValue();
            } else {
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.ArrivalTransportStationId());
            }

            // Combined
            jsonWriter.name("Combined");
            // A null Combined is written as JSON null, not false, which keeps "unknown" distinct
            // from "not combined" on the wire.
            if (object.Combined() == null) {
                jsonWriter.nullValue();
            } else {
                if (booleanAdapter == null) {
                    booleanAdapter = this.gson.getAdapter(Boolean.class);
                }
                booleanAdapter.write(jsonWriter, object.Combined());
            }

            // DepartureStationName
            jsonWriter.name("DepartureStationName");
            if (object.DepartureStationName() == null) {
                jsonWriter.nullValue();
            } else {
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.DepartureStationName());
            }

            // DepartureTransportStationId
            jsonWriter.name("DepartureTransportStationId");
            if (object.DepartureTransportStationId() == null) {
                jsonWriter.nullValue();
            } else {
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.DepartureTransportStationId());
            }

            // TransportLineId
            jsonWriter.name("TransportLineId");
            if (object.TransportLineId() == null) {
                jsonWriter.nullValue();
            } else {
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.TransportLineId());
            }

            // TransportLineName
            jsonWriter.name("TransportLineName");
            if (object.TransportLineName() == null) {
                jsonWriter.nullValue();
            } else {
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.TransportLineName());
            }

            // end
            jsonWriter.endObject();
        }

        @Override
        public TransportDistanceDetails read(final JsonReader jsonReader) throws IOException {

            // handle null
            final JsonToken jsonToken = jsonReader.peek();
            // A JSON null in place of the object yields a null model after the null token is
            // consumed.
            if (jsonToken == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }

            // start
            jsonReader.beginObject();

            // define builder
            final TransportDistanceDetails.Builder builder = TransportDistanceDetails.builder();

            // parse
            while (jsonReader.hasNext()) {

                // figure out name
                String name = jsonReader.nextName();
                final JsonToken peek = jsonReader.peek();
                // Null values are consumed and skipped without calling a setter. For example
                // {"Combined":null} leaves Combined as the builder default, not as false.
                if (peek == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }

                // Example: {"TransportLineId":"L1","Combined":true,"Note":"x"} calls
                // setTransportLineId("L1") and setCombined(true), while skipValue drops Note; keys
                // may come in any order.
                switch (name) {
                    case "ArrivalStationName":
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                        }
                        builder.setArrivalStationName(stringAdapter.read(jsonReader));
                        break;
                    case "ArrivalTransportStationId":
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                        }
                        builder.setArrivalTransportStationId(stringAdapter.read(jsonReader));
                        break;
                    // Combined is read through Gson's Boolean adapter. A JSON true or false sets
                    // it, and a null never reaches this branch.
                    case "Combined":
                        if (booleanAdapter == null) {
                            booleanAdapter = this.gson.getAdapter(Boolean.class);
                        }
                        builder.setCombined(booleanAdapter.read(jsonReader));
                        break;
                    case "DepartureStationName":
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                        }
                        builder.setDepartureStationName(stringAdapter.read(jsonReader));
                        break;
                    case "DepartureTransportStationId":
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                        }
                        builder.setDepartureTransportStationId(stringAdapter.read(jsonReader));
                        break;
                    case "TransportLineId":
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                        }
                        builder.setTransportLineId(stringAdapter.read(jsonReader));
                        break;
                    case "TransportLineName":
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                        }
                        builder.setTransportLineName(stringAdapter.read(jsonReader));
                        break;
                    default:
                        // Any unrecognised key, including differently cased known names such as
                        // "combined", is skipped with its full value.
                        jsonReader.skipValue();
                }
            }

            // end
            jsonReader.endObject();

            // build the model
            final TransportDistanceDetails model = builder.build();

            // return the model
            return model;
        }

        /**
         * Fixed label naming the model type, useful in logs; it shows no station or line data.
         */
        @Override
        public String toString() {
            return "TypeAdapter(" + "TransportDistanceDetails" + ")";
        }
    }
}
