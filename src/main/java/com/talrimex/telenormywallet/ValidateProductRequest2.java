/*
 * Product-validation request that passes a vendor id, a language and a purchase id to its base
 * class. It also contains a Gson TypeAdapter that writes and reads ValidateProduct.Context as a
 * JSON object with the fields VendorId, Language and PurchaseId. The adapter fetches the Integer
 * and String adapters from Gson on first use and caches them in volatile fields shared by write
 * and read. A null context maps to JSON null in both directions.
 */
package com.talrimex.telenormywallet;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class ValidateProductRequest2 extends ValidateProductContextBase {

    /**
     * Only forwards the values; the base class stores them.
     */
    public ValidateProductRequest2(Integer vendorId, String language, String purchaseId) {
        super(vendorId, language, purchaseId);
    }

    public static final class ContextTypeAdapter extends TypeAdapter<ValidateProduct.Context> {

        public final Gson gson;
        /**
         * Filled lazily and volatile, so a value cached by one thread is seen by others; in a
         * race, both threads fetch from Gson and the last write stays.
         */
        public volatile TypeAdapter<Integer> vendorIdAdapter;
        /**
         * A single String adapter serves both Language and PurchaseId.
         */
        public volatile TypeAdapter<String> stringAdapter;

        public ContextTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        @SuppressWarnings("rawtypes")
        public void write(JsonWriter jsonWriter, ValidateProduct.Context object) throws IOException {
            // A null object becomes a JSON null rather than an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Each name is followed by a value or by nullValue(); whether a null pair is actually
            // emitted depends on the writer's serializeNulls setting.
            jsonWriter.beginObject();
            jsonWriter.name("VendorId");
            if (object.getVendorId() == null) {
                jsonWriter.nullValue();
            } else {
                // Reading the volatile field once into a local means the null check and the write
                // use the same adapter.
                TypeAdapter<Integer> adapter1 = this.vendorIdAdapter;
                if (adapter1 == null) {
                    adapter1 = this.gson.getAdapter(Integer.class);
                    this.vendorIdAdapter = adapter1;
                }
                adapter1.write(jsonWriter, object.getVendorId());
            }
            jsonWriter.name("Language");
            if (object.getLanguage() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter0 = this.stringAdapter;
                if (adapter0 == null) {
                    adapter0 = this.gson.getAdapter(String.class);
                    this.stringAdapter = adapter0;
                }
                adapter0.write(jsonWriter, object.getLanguage());
            }
            jsonWriter.name("PurchaseId");
            if (object.getPurchaseId() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter = this.stringAdapter;
                if (adapter == null) {
                    adapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = adapter;
                }
                adapter.write(jsonWriter, object.getPurchaseId());
            }
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings({"rawtypes", "unchecked", "TypeParameterUnusedInFormals"})
        public ValidateProduct.Context read(JsonReader reader) throws IOException {
            // A top-level JSON null is consumed and yields a null context.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            // Fields may arrive in any order; they collect in the builder, which is built once the
            // object ends.
            ValidateProduct.Context.Builder result = ValidateProduct.Context.builder();
            while (reader.hasNext()) {
                String name = reader.nextName();
                // A null field value is consumed and skipped, so this loop never sets that builder
                // field.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }
                // Names match exactly and case-sensitively, so "vendorId" falls through to the
                // default branch.
                switch (name) {
                    case "VendorId": {
                        TypeAdapter<Integer> adapter1 = this.vendorIdAdapter;
                        if (adapter1 == null) {
                            adapter1 = this.gson.getAdapter(Integer.class);
                            this.vendorIdAdapter = adapter1;
                        }
                        result.setVendorId(adapter1.read(reader));
                        continue;
                    }
                    case "Language": {
                        TypeAdapter<String> adapter0 = this.stringAdapter;
                        if (adapter0 == null) {
                            adapter0 = this.gson.getAdapter(String.class);
                            this.stringAdapter = adapter0;
                        }
                        result.setLanguage(adapter0.read(reader));
                        continue;
                    }
                    case "PurchaseId": {
                        TypeAdapter<String> adapter = this.stringAdapter;
                        if (adapter == null) {
                            adapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = adapter;
                        }
                        result.setPurchaseId(adapter.read(reader));
                        continue;
                    }
                    default:
                        // The values of unknown names are skipped, so extra fields don't stop
                        // parsing.
                        reader.skipValue();
                }
            }
            reader.endObject();
            // For example, {"VendorId":7,"Extra":1} sets the vendor id to 7, skips Extra and
            // leaves language and purchase id unset by the loop.
            return result.build();
        }

        @Override
        public String toString() {
            // Names the adapted type, which appears when the adapter is printed for debugging.
            return "TypeAdapter(" + "ValidateProduct.Context" + ")";
        }
    }

}
