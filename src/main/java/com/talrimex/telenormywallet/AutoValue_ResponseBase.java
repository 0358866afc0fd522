/*
 * Defines a subclass of GetPurchasedProductsResponse that only forwards its two parts to the
 * superclass constructor. Alongside it is a Gson adapter for ResponseBase that maps getSummary()
 * to the JSON key "Context" and getPurchases() to "Body". Reading fills a
 * GetPurchasedProductsResponse.Builder through its ResponseBase.BuilderBase type and returns
 * whatever its build() produces. The two delegate adapters come lazily from the shared Gson.
 */
package com.talrimex.telenormywallet;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * AutoValue's value class for ResponseBase (the GetPurchasedProducts response: "Context" and
 * "Body") with its Gson adapter, written by hand in the generated shape.
 */
final class AutoValue_ResponseBase extends GetPurchasedProductsResponse {
    /**
     * Adds no fields or checks; storage and any validation of context and body are left to
     * GetPurchasedProductsResponse.
     */
    AutoValue_ResponseBase(FacadeAdapters context, ResponseBase.PurchaseList body) {
        super(context, body);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<ResponseBase> {
        private final Gson gson;
        /**
         * Cached delegates for the two parts, fetched by contexts() and bodies() on first use.
         * volatile makes a stored adapter visible to other threads, and a race at most fetches
         * twice.
         */
        private volatile TypeAdapter<FacadeAdapters> contextAdapter;
        private volatile TypeAdapter<ResponseBase.PurchaseList> bodyAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        private TypeAdapter<FacadeAdapters> contexts() {
            TypeAdapter<FacadeAdapters> a = contextAdapter;
            return a != null ? a : (contextAdapter = gson.getAdapter(FacadeAdapters.class));
        }

        private TypeAdapter<ResponseBase.PurchaseList> bodies() {
            TypeAdapter<ResponseBase.PurchaseList> a = bodyAdapter;
            return a != null ? a : (bodyAdapter = gson.getAdapter(ResponseBase.PurchaseList.class));
        }

        @Override
        public void write(JsonWriter out, ResponseBase value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("Context");
            contexts().write(out, value.getSummary());
            out.name("Body");
            // getPurchases() is written under "Body", the same key that read() routes to
            // setPurchases.
            bodies().write(out, value.getPurchases());
            out.endObject();
        }

        @Override
        public ResponseBase read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            ResponseBase.BuilderBase builder = new GetPurchasedProductsResponse.Builder();
            while (in.hasNext()) {
                String name = in.nextName();
                // A part given as JSON null is consumed here and never passed to the builder, so
                // it stays unset there.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (name) {
                    case "Context":
                        builder.setSummary(contexts().read(in));
                        break;
                    case "Body":
                        builder.setPurchases(bodies().read(in));
                        break;
                    default:
                        // Unknown keys are skipped whole, nested values included.
                        in.skipValue();
                }
            }
            in.endObject();
            return builder.build();
        }

        @Override
        public String toString() {
            return "TypeAdapter(GetPurchasedProductsResponse)";
        }
    }
}
