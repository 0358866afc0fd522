/*
 * Converts ModelAdapters to and from a JSON object whose one recognised key, Item, holds a
 * ServiceItem. The Item value itself is handled by whatever adapter Gson supplies for ServiceItem,
 * looked up on first use and then cached. Reading goes through ModelAdapters' builder.
 */
package com.talrimex.telenormywallet;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * auto-value-gson's type adapter for ModelAdapters (written by hand in the generated shape): a JSON
 * object with the key Item.
 */
final class GsonModelAdapters {
    private GsonModelAdapters() {
    }

    static final class TypeAdapterImpl extends TypeAdapter<ModelAdapters> {
        private final Gson gson;
        private volatile TypeAdapter<ModelAdapters.ServiceItem> itemAdapter;

        TypeAdapterImpl(Gson gson) {
            this.gson = gson;
        }

        private TypeAdapter<ModelAdapters.ServiceItem> itemAdapter() {
            TypeAdapter<ModelAdapters.ServiceItem> adapter = itemAdapter;
            if (adapter == null) {
                // The field is volatile, so once one thread stores the adapter, other threads see
                // it. If two threads race here, each may repeat the lookup and store its own
                // result.
                itemAdapter = adapter = gson.getAdapter(ModelAdapters.ServiceItem.class);
            }
            return adapter;
        }

        @Override
        public void write(JsonWriter out, ModelAdapters value) throws IOException {
            // A null ModelAdapters becomes JSON null, not an empty object, and read turns that
            // null back into a null result.
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("Item");
            itemAdapter().write(out, value.getItem());
            out.endObject();
        }

        @Override
        public ModelAdapters read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            ModelAdapters.ResponseBuilder builder = ModelAdapters.builder();
            while (in.hasNext()) {
                String name = in.nextName();
                // A key whose value is null is consumed and never reaches the builder, so {"Item":
                // null} builds exactly like {}.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                if ("Item".equals(name)) {
                    builder.setItem(itemAdapter().read(in));
                } else {
                    // skipValue consumes a whole value, including nested objects or arrays, so
                    // extra keys do not break reading.
                    in.skipValue();
                }
            }
            in.endObject();
            return builder.build();
        }
    }
}
