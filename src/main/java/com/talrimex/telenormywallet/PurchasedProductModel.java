/*
 * PurchasedProduct wrapper plus a Gson TypeAdapter that writes a Body as {"Product": ...} and
 * reads it back through the Body builder. The nested product is converted by Gson's own adapter
 * for PurchasedProduct, which is looked up on first use and then cached in the adapter instance.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.plugin.melrebex.ticketing.model.PurchasedProduct;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class PurchasedProductModel extends PurchasedProductBody {

    public PurchasedProductModel(final PurchasedProduct product) {
        super(product);
    }

    public static final class BodyTypeAdapter extends TypeAdapter<ProductAdapters.Body> {
        public final Gson gson;
        /**
         * Filled lazily by write() or read() and declared volatile so other threads see the stored
         * adapter. Concurrent first uses may each look one up, and whichever is stored last is
         * reused.
         */
        public volatile TypeAdapter<PurchasedProduct> productAdapter;

        /**
         * Constructs a new instance.
         */
        public BodyTypeAdapter(final Gson gson) {
            super();
            this.gson = gson;
        }

        @Override
        public void write(final JsonWriter out, final ProductAdapters.Body content) throws IOException {
            // A null body is written as JSON null, not as an empty object.
            if (content == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("Product");
            // A null product still emits the key, giving "Product": null.
            if (content.getProduct() == null) {
                out.nullValue();
            } else {
                TypeAdapter<PurchasedProduct> productAdapter = this.productAdapter;
                if (productAdapter == null) {
                    productAdapter = gson.getAdapter(PurchasedProduct.class);
                    this.productAdapter = productAdapter;
                }
                productAdapter.write(out, content.getProduct());
            }
            out.endObject();
        }

        @Override
        public ProductAdapters.Body read(final JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            final ProductAdapters.Body.Builder builder = new PurchasedProductBody.Builder();
            while (in.hasNext()) {
                final String name = in.nextName();
                // Null values are consumed and skipped for every key, so {"Product": null} builds
                // a Body without calling setProduct.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (name) {
                    case "Product":
                        TypeAdapter<PurchasedProduct> productAdapter = this.productAdapter;
                        if (productAdapter == null) {
                            productAdapter = gson.getAdapter(PurchasedProduct.class);
                            this.productAdapter = productAdapter;
                        }
                        builder.setProduct(productAdapter.read(in));
                        break;
                    default:
                        // Unknown keys are skipped together with their whole value, nested or not.
                        in.skipValue();
                        break;
                }
            }
            // Consumes the closing brace so the reader is left positioned after this object for
            // the caller.
            in.endObject();
            return builder.build();
        }

        @Override
        public String toString() {
            return "TypeAdapter(" + "AssignPurchasedProductResponse.Body" + ")";
        }

    }

}
