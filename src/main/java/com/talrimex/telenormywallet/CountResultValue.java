/*
 * Writes FacadeAdapters as a JSON object with the keys "Result" and "CountReached", and reads it
 * back, through Gson's own Integer and Boolean adapters. Those adapters are fetched from the Gson
 * instance on first use and kept in volatile fields. Reading goes through
 * FacadeAdapters.builder(), so a field the JSON leaves out or sets to null is never passed to the
 * builder.
 */
package com.talrimex.telenormywallet;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * AutoValue's value class for FacadeAdapters (the response "Context") with its Gson adapter
 * (written by hand in the generated shape).
 */
final class CountResultValue extends CountResult {
    CountResultValue(Integer result, Boolean countReached) {
        super(result, countReached);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<FacadeAdapters> {
        private final Gson gson;
        private volatile TypeAdapter<Integer> integerAdapter;
        private volatile TypeAdapter<Boolean> booleanAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        private TypeAdapter<Integer> integers() {
            // The volatile field is read once into a local; threads that race here may each call
            // gson.getAdapter, and the last one to write is kept.
            TypeAdapter<Integer> a = integerAdapter;
            return a != null ? a : (integerAdapter = gson.getAdapter(Integer.class));
        }

        private TypeAdapter<Boolean> booleans() {
            TypeAdapter<Boolean> a = booleanAdapter;
            return a != null ? a : (booleanAdapter = gson.getAdapter(Boolean.class));
        }

        @Override
        public void write(JsonWriter out, FacadeAdapters value) throws IOException {
            // A null value becomes JSON null, which read turns back into null.
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("Result");
            integers().write(out, value.getResult());
            out.name("CountReached");
            booleans().write(out, value.getCountReached());
            out.endObject();
        }

        @Override
        public FacadeAdapters read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            FacadeAdapters.Builder builder = FacadeAdapters.builder();
            while (in.hasNext()) {
                String name = in.nextName();
                // A null member is consumed and skipped, so its setter is not called.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (name) {
                    case "Result":
                        builder.setResult(integers().read(in));
                        break;
                    case "CountReached":
                        builder.setCountReached(booleans().read(in));
                        break;
                    // Any other key has its value skipped, so extra members in the JSON do not
                    // break the read.
                    default:
                        in.skipValue();
                }
            }
            in.endObject();
            return builder.build();
        }

        @Override
        public String toString() {
            return "TypeAdapter(Context)";
        }
    }
}
