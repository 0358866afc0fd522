/*
 * Supplies a Gson TypeAdapter that converts a JSON object with Product and Secret members to and
 * from a ValidityInfoAdapters.ProductContext. Reading fills a
 * PurchaseBodyValue.PurchaseBodyBuilder member by member, and writing emits both members in a
 * fixed order. The nested PurchasedProduct and Secrets adapters are obtained from the shared Gson
 * instance on first use and cached.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.plugin.melrebex.ticketing.model.PurchasedProduct;
import com.melrebex.sdk.plugin.melrebex.ticketing.model.Secrets;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class ValidateProductBodyImpl extends PurchaseBodyValue {

    public ValidateProductBodyImpl(PurchasedProduct product, Secrets secret) {
        super(product, secret);
    }

    public static final class ValidateProductBodyAdapter extends TypeAdapter<ValidityInfoAdapters.ProductContext> {
        public final Gson gson;

        /**
         * These are volatile lazy caches. Two threads may both call gson.getAdapter, which only
         * repeats the lookup, and each method reads the field into a local so it never uses a null
         * adapter.
         */
        public volatile TypeAdapter<PurchasedProduct> productAdapter;
        public volatile TypeAdapter<Secrets> secretsAdapter;

        public ValidateProductBodyAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public ValidityInfoAdapters.ProductContext read(JsonReader reader) throws IOException {
            // A JSON null yields a null context rather than an empty built result.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            ValidityInfoAdapters.ProductContext.Builder builder = new PurchaseBodyValue.PurchaseBodyBuilder();

            while (reader.hasNext()) {
                String name = reader.nextName();
                // Members whose value is null are consumed and skipped, so the builder keeps its
                // unset state for them.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }
                switch (name) {
                    case "Product": {

                        TypeAdapter<PurchasedProduct> local_productAdapter = productAdapter;
                        if (local_productAdapter == null) {
                            productAdapter = local_productAdapter = gson.getAdapter(PurchasedProduct.class);
                        }

                        builder.setProduct(local_productAdapter.read(reader));
                        break;
                    }
                    case "Secret": {

                        TypeAdapter<Secrets> local_secretsAdapter = secretsAdapter;
                        if (local_secretsAdapter == null) {
                            secretsAdapter = local_secretsAdapter = gson.getAdapter(Secrets.class);
                        }

                        builder.setSecret(local_secretsAdapter.read(reader));
                        break;
                    }
                    // Unknown member names are skipped whole, including nested objects, so extra
                    // fields in the input do not break parsing.
                    default: {
                        reader.skipValue();
                    }
                }
            }
            reader.endObject();
            return builder.build();
        }

        @Override
        public void write(JsonWriter writer, ValidityInfoAdapters.ProductContext object) throws IOException {
            // A null context writes a JSON null, mirroring read.
            if (object == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();

            writer.name("Product");
            // Both names are always written, and a null member is written as null. Whether that
            // name and null pair appears in the output depends on the writer's serializeNulls
            // setting.
            if (object.getProduct() == null) writer.nullValue();
            else {

                TypeAdapter<PurchasedProduct> local_productAdapter = productAdapter;
                if (local_productAdapter == null) {
                    productAdapter = local_productAdapter = gson.getAdapter(PurchasedProduct.class);
                }

                local_productAdapter.write(writer, object.getProduct());
            }

            writer.name("Secret");
            if (object.getSecret() == null) writer.nullValue();
            else {

                TypeAdapter<Secrets> local_secretsAdapter = secretsAdapter;
                if (local_secretsAdapter == null) {
                    secretsAdapter = local_secretsAdapter = gson.getAdapter(Secrets.class);
                }

                local_secretsAdapter.write(writer, object.getSecret());
            }

            writer.endObject();
        }

        @Override
        public String toString() {
            return "TypeAdapter(" + "ValidateProductResponse.Body" + ")";
        }
    }
}
