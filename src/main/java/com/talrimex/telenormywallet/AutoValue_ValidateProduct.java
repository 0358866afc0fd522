/*
 * Holds a Product2 value made of a Context part and a Body part, and maps it to and from a JSON
 * object with the keys "Context" and "Body". The subclass only hands both parts to
 * ValidateProduct, while the nested adapter does the JSON work by fetching Gson's adapter for each
 * part on first use and delegating to it. Writing emits both keys in that order. Reading accepts
 * them in any order, fills a Product2 builder and drops null values and unknown keys.
 */
package com.talrimex.telenormywallet;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * AutoValue's value class for Product2 (the ValidateProduct request; ValidateProduct holds the
 * values) with its Gson adapter, written by hand in the generated shape.
 */
final class AutoValue_ValidateProduct extends ValidateProduct {
    AutoValue_ValidateProduct(Product2.Context context, Product2.Body body) {
        super(context, body);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<Product2> {
        private final Gson gson;
        /**
         * Stays null until a write or read first needs it; volatile, so a value stored by one
         * thread is seen by the others.
         */
        private volatile TypeAdapter<Product2.Context> adapter0;
        private volatile TypeAdapter<Product2.Body> adapter1;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        private TypeAdapter<Product2.Context> adapter0() {
            TypeAdapter<Product2.Context> a = adapter0;
            // The field is read once into a local so the check and the return see the same value;
            // if two threads race, each asks Gson and the last store wins.
            return a != null ? a : (adapter0 = gson.getAdapter(Product2.Context.class));
        }

        private TypeAdapter<Product2.Body> adapter1() {
            TypeAdapter<Product2.Body> a = adapter1;
            return a != null ? a : (adapter1 = gson.getAdapter(Product2.Body.class));
        }

        @Override
        public void write(JsonWriter out, Product2 value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            // Both keys are written even when a part is null, and that part's adapter then writes
            // the null.
            out.beginObject();
            out.name("Context");
            adapter0().write(out, value.context());
            out.name("Body");
            adapter1().write(out, value.body());
            out.endObject();
        }

        @Override
        public Product2 read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            Product2.Builder builder = Product2.builder();
            while (in.hasNext()) {
                String name = in.nextName();
                // A key whose value is null is consumed and skipped, so no setter is called with
                // null; for {"Context":null,"Body":{}} only the body is set.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (name) {
                    case "Context":
                        builder.setContext(adapter0().read(in));
                        break;
                    case "Body":
                        builder.setBody(adapter1().read(in));
                        break;
                    default:
                        // Keys other than the two are skipped together with their whole value,
                        // nested objects included; the match is case-sensitive.
                        in.skipValue();
                }
            }
            in.endObject();
            // What happens when a key never appeared is left to Product2.Builder.build().
            return builder.build();
        }

        @Override
        public String toString() {
            return "TypeAdapter(ValidateProduct)";
        }
    }
}
