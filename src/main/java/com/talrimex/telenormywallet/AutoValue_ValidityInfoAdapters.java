/*
 * Maps a ValidityInfoAdapters value to and from a JSON object with the keys "Context" and "Body",
 * and holds its two parts through ValidateProductResponse. The JSON names differ from the
 * accessors: "Context" carries getSummary(), a FacadeAdapters, and "Body" carries
 * getProductContext(). The nested adapter fetches Gson's adapter for each part on first use,
 * writes both keys in a fixed order and reads them in any order into a builder. On reading, null
 * values and unknown keys are dropped.
 */
package com.talrimex.telenormywallet;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * AutoValue's value class for ValidityInfoAdapters (the ValidateProduct response;
 * ValidateProductResponse holds the values) with its Gson adapter, written by hand in the
 * generated shape.
 */
final class AutoValue_ValidityInfoAdapters extends ValidateProductResponse {
    /**
     * The two parts are passed on as given, with no null checks here.
     */
    AutoValue_ValidityInfoAdapters(FacadeAdapters context, ValidityInfoAdapters.ProductContext body) {
        super(context, body);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<ValidityInfoAdapters> {
        private final Gson gson;
        private volatile TypeAdapter<FacadeAdapters> adapter0;
        /**
         * Both slots start null and are filled on first use; volatile, so a slot filled by one
         * thread is visible to the others.
         */
        private volatile TypeAdapter<ValidityInfoAdapters.ProductContext> adapter1;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        private TypeAdapter<FacadeAdapters> adapter0() {
            TypeAdapter<FacadeAdapters> a = adapter0;
            // Reads the slot once into a local; two threads racing here may each ask Gson, and the
            // last store wins.
            return a != null ? a : (adapter0 = gson.getAdapter(FacadeAdapters.class));
        }

        private TypeAdapter<ValidityInfoAdapters.ProductContext> adapter1() {
            TypeAdapter<ValidityInfoAdapters.ProductContext> a = adapter1;
            return a != null ? a : (adapter1 = gson.getAdapter(ValidityInfoAdapters.ProductContext.class));
        }

        @Override
        public void write(JsonWriter out, ValidityInfoAdapters value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("Context");
            // The summary goes out under "Context", matching what read() feeds to setSummary.
            adapter0().write(out, value.getSummary());
            out.name("Body");
            adapter1().write(out, value.getProductContext());
            out.endObject();
        }

        @Override
        public ValidityInfoAdapters read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            ValidityInfoAdapters.Builder builder = ValidityInfoAdapters.builder();
            while (in.hasNext()) {
                String name = in.nextName();
                // A null value is consumed and ignored, leaving that part unset in the builder
                // rather than set to null.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (name) {
                    case "Context":
                        builder.setSummary(adapter0().read(in));
                        break;
                    case "Body":
                        builder.setProductContext(adapter1().read(in));
                        break;
                    default:
                        // Any other key, matched case-sensitively, is skipped along with its whole
                        // nested value.
                        in.skipValue();
                }
            }
            in.endObject();
            return builder.build();
        }

        @Override
        public String toString() {
            return "TypeAdapter(ValidateProductResponse)";
        }
    }
}
