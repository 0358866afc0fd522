/*
 * Supplies a Gson TypeAdapter that writes a ProductOwnerAdapters value as an object with one
 * Context member and reads it back through the ProductOwnerAdapters builder. The adapter for the
 * Context member is looked up from the given Gson on first use and then cached.
 */
package com.talrimex.telenormywallet;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * AutoValue's value class for ProductOwnerAdapters (the CityQuery request; CityQuery holds the
 * value) with its Gson adapter, written by hand in the generated shape.
 */
final class CityQueryImpl extends CityQuery {
    CityQueryImpl(ProductOwnerAdapters.QueryContext context) {
        super(context);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<ProductOwnerAdapters> {
        private final Gson gson;
        private volatile TypeAdapter<ProductOwnerAdapters.QueryContext> adapter0;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * Lazy lookup: the volatile field is read once into a local; two threads racing here each
         * fetch an adapter for the same class, and the last write stays.
         */
        private TypeAdapter<ProductOwnerAdapters.QueryContext> adapter0() {
            TypeAdapter<ProductOwnerAdapters.QueryContext> a = adapter0;
            return a != null ? a : (adapter0 = gson.getAdapter(ProductOwnerAdapters.QueryContext.class));
        }

        @Override
        public void write(JsonWriter out, ProductOwnerAdapters value) throws IOException {
            // A null value is written as JSON null, matching how read handles a null token.
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("Context");
            adapter0().write(out, value.getContext());
            out.endObject();
        }

        @Override
        public ProductOwnerAdapters read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            ProductOwnerAdapters.QueryBaseBuilder builder = ProductOwnerAdapters.builder();
            while (in.hasNext()) {
                String name = in.nextName();
                // A member with a null value is skipped, so {"Context":null} leaves the builder's
                // context unset, as if the member were absent.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (name) {
                    case "Context":
                        builder.setContext(adapter0().read(in));
                        break;
                    // Unknown member names are skipped rather than failing the read.
                    default:
                        in.skipValue();
                }
            }
            in.endObject();
            return builder.build();
        }

        @Override
        public String toString() {
            return "TypeAdapter(CityQuery)";
        }
    }
}
