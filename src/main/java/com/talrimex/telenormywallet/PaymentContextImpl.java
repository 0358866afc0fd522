/*
 * Converts a RequestToken.RequestContext to and from a JSON object with the keys VendorId,
 * Language and PurchaseId. The adapter writes through Gson's Integer and String adapters, which it
 * fetches on first use from the Gson it was given. It reads back into the context's builder, and
 * that builder's build() makes the result.
 */
package com.talrimex.telenormywallet;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * AutoValue's value class for RequestToken.RequestContext (VendorPaymentContext holds the values)
 * with its Gson adapter, written by hand in the generated shape.
 */
final class PaymentContextImpl extends VendorPaymentContext {
    /**
     * Passes the three values to VendorPaymentContext unchanged.
     */
    PaymentContextImpl(Integer vendorId, String language, String purchaseId) {
        super(vendorId, language, purchaseId);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<RequestToken.RequestContext> {
        private final Gson gson;
        private volatile TypeAdapter<Integer> adapter0;
        private volatile TypeAdapter<String> adapter1;
        private volatile TypeAdapter<String> adapter2;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * Reads the volatile field once into a local, so the null check and the return see the
         * same value, and the first call stores Gson's adapter for later calls.
         */
        private TypeAdapter<Integer> adapter0() {
            TypeAdapter<Integer> a = adapter0;
            return a != null ? a : (adapter0 = gson.getAdapter(Integer.class));
        }

        private TypeAdapter<String> adapter1() {
            TypeAdapter<String> a = adapter1;
            return a != null ? a : (adapter1 = gson.getAdapter(String.class));
        }

        private TypeAdapter<String> adapter2() {
            TypeAdapter<String> a = adapter2;
            return a != null ? a : (adapter2 = gson.getAdapter(String.class));
        }

        @Override
        public void write(JsonWriter out, RequestToken.RequestContext value) throws IOException {
            // A null context becomes JSON null rather than an empty object.
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("VendorId");
            adapter0().write(out, value.getVendorId());
            out.name("Language");
            adapter1().write(out, value.getLanguage());
            out.name("PurchaseId");
            adapter2().write(out, value.getPurchaseId());
            out.endObject();
        }

        @Override
        public RequestToken.RequestContext read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            RequestToken.RequestContext.PaymentContextBuilder builder = RequestToken.RequestContext.builder();
            // Keys may come in any order, and each value is routed by its key's name.
            while (in.hasNext()) {
                String name = in.nextName();
                // A null value is consumed and skipped, which leaves that builder value unset,
                // exactly as if the key were absent.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (name) {
                    case "VendorId":
                        builder.setVendorId(adapter0().read(in));
                        break;
                    case "Language":
                        builder.setLanguage(adapter1().read(in));
                        break;
                    case "PurchaseId":
                        builder.setPurchaseId(adapter2().read(in));
                        break;
                    // Unknown keys are skipped together with their values, so extra properties do
                    // not break reading; for example, {"VendorId":7,"Extra":1} sets only the
                    // vendor id.
                    default:
                        in.skipValue();
                }
            }
            in.endObject();
            return builder.build();
        }

        @Override
        public String toString() {
            return "TypeAdapter(RenewProductToken.Context)";
        }
    }
}
