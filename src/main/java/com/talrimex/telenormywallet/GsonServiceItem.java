/*
 * Converts ModelAdapters.ServiceItem to and from a JSON object with the string keys Name and
 * Description and the integer key Count. Each value goes through Gson's own String or Integer
 * adapter, each looked up on first use and then cached. Writing emits the three keys in a fixed
 * order. Reading accepts them in any order, ignores null values and unknown keys, and builds the
 * item through its builder.
 */
package com.talrimex.telenormywallet;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * auto-value-gson's type adapter for ModelAdapters.ServiceItem (written by hand in the generated
 * shape): a JSON object with the keys Name, Description and Count.
 */
final class GsonServiceItem {
    private GsonServiceItem() {
    }

    static final class TypeAdapterImpl extends TypeAdapter<ModelAdapters.ServiceItem> {
        private final Gson gson;
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<Integer> integerAdapter;

        TypeAdapterImpl(Gson gson) {
            this.gson = gson;
        }

        private TypeAdapter<String> stringAdapter() {
            TypeAdapter<String> adapter = stringAdapter;
            if (adapter == null) {
                stringAdapter = adapter = gson.getAdapter(String.class);
            }
            return adapter;
        }

        private TypeAdapter<Integer> integerAdapter() {
            TypeAdapter<Integer> adapter = integerAdapter;
            if (adapter == null) {
                // Gson's Integer adapter fails with an exception rather than wrapping when a
                // number does not fit an int, such as 3000000000.
                integerAdapter = adapter = gson.getAdapter(Integer.class);
            }
            return adapter;
        }

        @Override
        public void write(JsonWriter out, ModelAdapters.ServiceItem value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("Name");
            stringAdapter().write(out, value.getName());
            out.name("Description");
            stringAdapter().write(out, value.getDescription());
            out.name("Count");
            integerAdapter().write(out, value.getCount());
            out.endObject();
        }

        @Override
        public ModelAdapters.ServiceItem read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            ModelAdapters.ServiceItem.ItemBuilder builder = ModelAdapters.ServiceItem.builder();
            while (in.hasNext()) {
                String name = in.nextName();
                // A null value leaves that field at whatever the builder holds by default, exactly
                // as if the key were absent.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                // Key matching is case-sensitive. For example, "name" falls through to default and
                // is skipped, so Name stays unset.
                switch (name) {
                    case "Name":
                        builder.setName(stringAdapter().read(in));
                        break;
                    case "Description":
                        builder.setDescription(stringAdapter().read(in));
                        break;
                    case "Count":
                        builder.setCount(integerAdapter().read(in));
                        break;
                    default:
                        // An unrecognised key is skipped along with its whole value, nested
                        // content included.
                        in.skipValue();
                }
            }
            in.endObject();
            return builder.build();
        }
    }
}
