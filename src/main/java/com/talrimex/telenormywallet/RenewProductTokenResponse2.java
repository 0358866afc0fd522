/*
 * Holds a product card id through its PurchaseTokenValue base. It also nests a Gson TypeAdapter
 * that maps a JSON object's PurchaseTokenId field to and from a Metadata label. Reading builds the
 * value with a PurchaseTokenValue.Builder, and writing emits that same single field. Both
 * directions fetch the String adapter from Gson lazily and share the cached copy.
 */
package com.talrimex.telenormywallet;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class RenewProductTokenResponse2 extends PurchaseTokenValue {

    public RenewProductTokenResponse2(String productCardId) {
        super(productCardId);
    }

    public static final class RenewProductTokenBodyAdapter extends TypeAdapter<OwnerAdapters.Metadata> {
    
        /**
         * Filled on first use and volatile, so a value set on one thread is visible to other
         * threads. Two threads that both find it null each fetch the adapter, and the later write
         * replaces the earlier one.
         */
        public volatile TypeAdapter<String> stringAdapter;
        public final Gson gson;
    
        public RenewProductTokenBodyAdapter(Gson gson) {
            this.gson = gson;
        }
    
        @Override
        public OwnerAdapters.Metadata read(JsonReader in) throws IOException {
            // A JSON null gives a null Metadata rather than an empty one.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            OwnerAdapters.Metadata.MetadataBuilder builder = new PurchaseTokenValue.Builder();
            while (in.hasNext()) {
                String m_name = in.nextName();
                // A field whose value is null is consumed and skipped, leaving the builder's
                // default for that field.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                // Example: {"PurchaseTokenId":"a1","Extra":5} sets the label a1 and skips Extra,
                // so an unknown key never makes the read fail.
                switch (m_name) {
                    case "PurchaseTokenId": {
                        TypeAdapter<String> adapter = stringAdapter;
                        if (adapter == null) {
                            adapter = stringAdapter = gson.getAdapter(String.class);
                        }
                        builder.setLabel(adapter.read(in));
                        break;
                    }
                    // not specified -- skip over
                    default:
                        in.skipValue();
                }
            }
            in.endObject();
            return builder.build();
        }
    
        @Override
        public void write(JsonWriter out, OwnerAdapters.Metadata value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("PurchaseTokenId");
            // The key is always written; a null label becomes an explicit null value rather than
            // being left out.
            if (value.getLabel() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> adapter = stringAdapter;
                if (adapter == null) {
                    adapter = stringAdapter = gson.getAdapter(String.class);
                }
                adapter.write(out, value.getLabel());
            }
            out.endObject();
        }
    
        @Override
        public String toString() {
            return new StringBuilder(33).append("TypeAdapter(").append("RenewProductTokenResponse.Body").append(')').toString();
        }
    }
}
