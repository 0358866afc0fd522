/*
 * Gson adapter that writes a ProductSecretAdapters value as an object with one "Context" member
 * holding its trip leg. It reads such an object back through ProductSecretAdapters.builder(). The
 * leg's own adapter is fetched from the Gson instance on first use and kept for later calls.
 */
package com.talrimex.telenormywallet;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * AutoValue's value class for ProductSecretAdapters (the GetFacadeElements request;
 * GetFacadeElements holds the value) with its Gson adapter, written by hand in the generated
 * shape.
 */
final class GetFacadeElementsImpl extends GetFacadeElements {
    GetFacadeElementsImpl(ProductSecretAdapters.TripLeg context) {
        super(context);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<ProductSecretAdapters> {
        private final Gson gson;
        /**
         * Null until first use; volatile so an adapter stored by one thread is seen by others.
         */
        private volatile TypeAdapter<ProductSecretAdapters.TripLeg> adapter0;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        private TypeAdapter<ProductSecretAdapters.TripLeg> adapter0() {
            TypeAdapter<ProductSecretAdapters.TripLeg> a = adapter0;
            // The volatile field is read once into a local, so the check and the return use the
            // same value.
            return a != null ? a : (adapter0 = gson.getAdapter(ProductSecretAdapters.TripLeg.class));
        }

        @Override
        public void write(JsonWriter out, ProductSecretAdapters value) throws IOException {
            // A null value is written as JSON null.
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("Context");
            adapter0().write(out, value.getLeg());
            out.endObject();
        }

        @Override
        public ProductSecretAdapters read(JsonReader in) throws IOException {
            // JSON null reads back as null without touching the builder.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            ProductSecretAdapters.TripInfoBuilder builder = ProductSecretAdapters.builder();
            while (in.hasNext()) {
                String name = in.nextName();
                // A member whose value is null is consumed and skipped, so a null Context leaves
                // the context unset.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (name) {
                    case "Context":
                        builder.setContext(adapter0().read(in));
                        break;
                    // Unknown members are skipped, so extra fields in the JSON do not fail the
                    // read.
                    default:
                        in.skipValue();
                }
            }
            in.endObject();
            // Example: {"Context": null, "Extra": 1} reaches build with no context set and nothing
            // else stored.
            return builder.build();
        }

        @Override
        public String toString() {
            return "TypeAdapter(GetFacadeElements)";
        }
    }
}
