/*
 * Request body holding a purchase-token id, plus a Gson adapter that reads and writes
 * RequestToken.RequestBody as a JSON object with one member. Reading tolerates null values and
 * unknown members. Writing always names the member and writes a null value when the id is missing.
 */
package com.talrimex.telenormywallet;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class RenewProductTokenBody extends PurchaseTokenBody {

    public RenewProductTokenBody(String purchaseTokenId)
    {
        super(purchaseTokenId);
    }

    /**
     * Gson adapter for RequestToken.RequestBody, mapping the "PurchaseTokenId" member. For example,
     * {"PurchaseTokenId":"abc","x":1} reads as a Body with id "abc".
     */
    public static final class GsonTypeAdapter extends TypeAdapter<RequestToken.RequestBody> {
        /**
         * Fetched from gson on first need and then cached; read and write share the same lazy
         * lookup.
         */
        public volatile TypeAdapter<String> stringAdapter;
        public final Gson gson;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public RequestToken.RequestBody read(JsonReader reader) throws IOException {
            // A JSON null in place of the object reads as a null body, not as an empty one.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            RequestToken.RequestBody.Builder builder = RequestToken.RequestBody.builder();
            while (reader.hasNext()) {
                String name = reader.nextName();
                // Null members are consumed and skipped, so a null id leaves the builder's id
                // unset.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }
                if ("PurchaseTokenId".equals(name)) {
                    TypeAdapter<String> stringAdapter = this.stringAdapter;
                    if (stringAdapter == null) {
                        stringAdapter = gson.getAdapter(String.class);
                        this.stringAdapter = stringAdapter;
                    }
                    builder.purchaseTokenId(stringAdapter.read(reader));
                    continue;
                }
                // Any other member is skipped whole, nested objects and arrays included.
                reader.skipValue();
            }
            reader.endObject();
            return builder.build();
        }

        @Override
        public void write(JsonWriter writer, RequestToken.RequestBody body) throws IOException {
            if (body == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            writer.name("PurchaseTokenId");
            // A missing id is written as a JSON null for the member; whether that pair appears in
            // the output depends on the writer's null-serialization setting.
            if (body.getPurchaseTokenId() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                // An id of "abc" writes {"PurchaseTokenId":"abc"}.
                stringAdapter.write(writer, body.getPurchaseTokenId());
            }
            writer.endObject();
        }

        @Override
        public String toString() {
            // Yields the text TypeAdapter(RequestToken.RequestBody).
            return new StringBuilder().append("TypeAdapter(").append("RequestToken.RequestBody").append(")").toString();
        }
    }
}
