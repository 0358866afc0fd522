/*
 * Declares a vendor payment context that holds a vendor id, a language and a purchase id, together
 * with a Gson adapter that converts a RequestToken.RequestContext to a JSON object with those
 * three keys and back. When writing, the adapter always emits the keys in a fixed order and writes
 * nulls explicitly. When reading, it accepts the keys in any order, drops nulls and unknown keys,
 * and collects the values in a builder. Both directions fetch the Integer and String adapters from
 * the supplied Gson on first use and keep them in fields they share.
 */
package com.talrimex.telenormywallet;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AssignPurchasedProductContext extends VendorPaymentContext {
    public AssignPurchasedProductContext(Integer VendorId, String Language, String PurchaseId) {
        super(VendorId, Language, PurchaseId);
    }

    /**
     * Gson adapter that writes and reads the three Context fields under the keys VendorId,
     * Language and PurchaseId (the melrebex gateway's request context, RequestToken.RequestContext).
     */
    public static final class ContextTypeAdapter extends TypeAdapter<RequestToken.RequestContext> {

        public final Gson gson;
        /**
         * Fetched from gson the first time write or read needs it, then reused. The field is
         * volatile so a value stored by one thread is seen by others, and threads that race on
         * first use each store the adapter they fetched.
         */
        public volatile TypeAdapter<Integer> intAdapter;
        public volatile TypeAdapter<String> stringAdapter;

        public ContextTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void write(JsonWriter writer, RequestToken.RequestContext object) throws IOException {
            // A null context becomes JSON null rather than an empty object, and read turns it back
            // into null.
            if (object == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            writer.name("VendorId");
            // A null field is still written as its key with a null value, so the output always has
            // all three keys, for example {"VendorId":null,"Language":"en","PurchaseId":"p1"}.
            if(object.getVendorId() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Integer> intAdapter = this.intAdapter;
                if (intAdapter == null) {
                    this.intAdapter = intAdapter = this.gson.getAdapter(Integer.class);
                }
                intAdapter.write(writer, object.getVendorId());
            }
            writer.name("Language");
            if(object.getLanguage() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(writer, object.getLanguage());
            }
            writer.name("PurchaseId");
            if(object.getPurchaseId() == null) {
                writer.nullValue();
            } else {
                // PurchaseId reuses the String adapter that Language caches, so whichever field is
                // written first triggers the lookup.
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(writer, object.getPurchaseId());
            }
            writer.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public RequestToken.RequestContext read(JsonReader in) throws IOException {
            if(in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            RequestToken.RequestContext.PaymentContextBuilder elementBuilder = RequestToken.RequestContext.builder();
            while(in.hasNext()) {
                String elementName = in.nextName();
                // A JSON null for any key is consumed and skipped, so that builder field is never
                // set, and an explicit null reads the same as a missing key.
                if(in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                // Key names must match exactly, since String switch compares case-sensitively.
                // Input order does not matter.
                switch(elementName) {

                    case "VendorId": {
                        TypeAdapter<Integer> intAdapter = this.intAdapter;
                        if (intAdapter == null) {
                            this.intAdapter = intAdapter = this.gson.getAdapter(Integer.class);
                        }
                        Integer VendorId = intAdapter.read(in);
                        elementBuilder.setVendorId(VendorId);
                        break;
                    }

                    case "Language": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                        }
                        String Language = stringAdapter.read(in);
                        elementBuilder.setLanguage(Language);
                        break;
                    }
                    case "PurchaseId": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                        }
                        String PurchaseId = stringAdapter.read(in);
                        elementBuilder.setPurchaseId(PurchaseId);
                        break;
                    }
                    // An unknown key's whole value is skipped, nested objects included. For
                    // example, {"VendorId":7,"Extra":{"a":1},"Language":null} sets only VendorId
                    // to 7 on the builder.
                    default: {
                        in.skipValue();
                        break;
                    }
                }
            }
            in.endObject();
            return elementBuilder.build();
        }

        @Override
        public String toString() {
            return "TypeAdapter(" + "AssignPurchasedProduct.Context" + ")";
        }
    }
}
