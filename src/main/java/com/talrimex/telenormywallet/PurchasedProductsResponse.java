/*
 * Gson TypeAdapter that converts a PurchaseList to and from a JSON object whose only known key is
 * "Purchased", holding a list of PurchasedProduct. Reading builds the result through
 * BasePurchasedProductsBody.BodyBuilder and skips unknown keys and null values. Writing always
 * emits the "Purchased" key, as null when there are no items. Both directions share a list adapter
 * that is looked up from Gson on first use and then cached.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.plugin.melrebex.ticketing.model.PurchasedProduct;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;

public final class PurchasedProductsResponse extends BasePurchasedProductsBody {
    public PurchasedProductsResponse(ArrayList<PurchasedProduct> purchased) {
        super(purchased);
    }

    public static final class PurchasedProductsAdapter extends TypeAdapter<ResponseBase.PurchaseList> {
        public final Gson gson;
        /**
         * Filled in lazily by whichever of read or write first needs it; volatile, so a thread
         * that reads a non-null value also sees it fully set.
         */
        public volatile TypeAdapter<ArrayList<PurchasedProduct>> listAdapter;

        public PurchasedProductsAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public ResponseBase.PurchaseList read(JsonReader jsonReader) throws IOException {
            // A JSON null yields a null PurchaseList rather than an empty one.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            ResponseBase.PurchaseList.PurchaseListBuilder builder = new BasePurchasedProductsBody.BodyBuilder();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // A null field value is consumed and skipped, so {"Purchased": null} builds a body
                // with items never set.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (name) {
                    case "Purchased" : {
                        TypeAdapter<ArrayList<PurchasedProduct>> adapter = listAdapter;
                        if (adapter == null) {
                            adapter = (TypeAdapter<ArrayList<PurchasedProduct>>) gson.getAdapter(TypeToken.getParameterized(ArrayList.class, PurchasedProduct.class));
                            listAdapter = adapter;
                        }
                        builder.setItems(adapter.read(jsonReader));
                        break;
                    }
                    default: {
                        // Unknown keys have their whole value skipped, including nested objects,
                        // so extra fields in the response are ignored.
                        jsonReader.skipValue();
                        continue;
                    }
                }
            }
            jsonReader.endObject();
            return builder.build();
        }

        @Override
        public void write(JsonWriter jsonWriter, ResponseBase.PurchaseList body) throws IOException {
            if (body == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("Purchased");
            if (body.getItems() == null) {
                // A null item list is written as "Purchased": null rather than being left out.
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ArrayList<PurchasedProduct>> adapter = listAdapter;
                if (adapter == null) {
                    adapter = (TypeAdapter<ArrayList<PurchasedProduct>>) gson.getAdapter(TypeToken.getParameterized(ArrayList.class, PurchasedProduct.class));
                    listAdapter = adapter;
                }
                adapter.write(jsonWriter, body.getItems());
            }
            jsonWriter.endObject();
        }

        @Override
        public String toString() {
            return "TypeAdapter(" + "ResponseBase.PurchaseList" + ")";
        }
    }

}
