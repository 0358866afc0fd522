/*
 * Gson serialization for ProductsAdapters as a JSON object with a single "CallFromMobileRequest"
 * member, whose value is handled by Gson's own adapter for CityAdapters. The outer class only
 * passes its CityAdapters to BaseRequest4. The nested adapter looks up the CityAdapters adapter on
 * first use and keeps it for later reads and writes.
 */
package com.talrimex.telenormywallet;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class CallFromMobileRequestAdapterHolder extends BaseRequest4 {
    public CallFromMobileRequestAdapterHolder(CityAdapters callRequest) {
        super(callRequest);
    }

    public static final class MobileRequestTypeAdapter extends TypeAdapter<ProductsAdapters> {
        public final Gson gson;
        /**
         * Stays null until the first write or read that needs it. It is volatile so other threads
         * see the stored adapter. Two threads may both look it up at once, and the later store
         * just replaces the earlier one.
         */
        public volatile TypeAdapter<CityAdapters> callRequestAdapter;

        public MobileRequestTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, ProductsAdapters value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            // The member name is always written, even when its value is null.
            out.name("CallFromMobileRequest");
            CityAdapters callRequest = value.getCallFromMobileRequest();
            if (callRequest == null) {
                out.nullValue();
            } else {
                TypeAdapter<CityAdapters> adapter = this.callRequestAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(CityAdapters.class);
                    callRequestAdapter = adapter;
                }
                adapter.write(out, callRequest);
            }
            out.endObject();
        }

        @Override
        public ProductsAdapters read(JsonReader in) throws IOException {
            // A JSON null for the whole value reads back as null, matching what write emits for a
            // null value.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            ProductsAdapters.Builder builder = ProductsAdapters.builder();
            while (in.hasNext()) {
                String name = in.nextName();
                // A member with a JSON null is consumed and skipped, so the builder keeps its
                // unset default and does not receive null.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                if ("CallFromMobileRequest".equals(name)) {
                    TypeAdapter<CityAdapters> adapter = this.callRequestAdapter;
                    if (adapter == null) {
                        adapter = gson.getAdapter(CityAdapters.class);
                        callRequestAdapter = adapter;
                    }
                    builder.setCallFromMobileRequest(adapter.read(in));
                    continue;
                }
                // Unknown members are skipped, so extra fields in the input do not make the read
                // fail.
                in.skipValue();
            }
            in.endObject();
            return builder.build();
        }

        @Override
        public String toString() {
            return "TypeAdapter(" + "MobileRequest" + ")";
        }
    }
}
