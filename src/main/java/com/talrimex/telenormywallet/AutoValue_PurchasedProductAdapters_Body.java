/*
 * Holds one required list of FacadeElement objects as an immutable value and maps it to and from a
 * JSON object whose only key is "FacadeElements". The Builder collects the list, and build()
 * checks that it is present before calling the constructor, which checks again.
 * GsonTypeAdapter.read fills that Builder from the stream, and write emits the list through an
 * adapter fetched from the shared Gson on first use. Equality and hashing depend only on the list,
 * so two bodies with equal lists match whatever their concrete classes.
 */
package com.talrimex.telenormywallet;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.melrebex.sdk.plugin.melrebex.ticketing.model.FacadeElement;
import java.io.IOException;
import java.util.ArrayList;

/**
 * AutoValue's value class for PurchasedProductAdapters.Body with its Gson adapter, written by hand
 * in the generated shape.
 */
final class AutoValue_PurchasedProductAdapters_Body extends PurchasedProductAdapters.Body {
    /**
     * The constructor stores the caller's list reference directly, so later changes made through
     * that reference or through getItems() show up in this value and in its hash code.
     */
    private final ArrayList<FacadeElement> items;

    AutoValue_PurchasedProductAdapters_Body(ArrayList<FacadeElement> items) {
        if (items == null) {
            throw new NullPointerException("Null FacadeElements");
        }
        this.items = items;
    }

    @Override
    public ArrayList<FacadeElement> getItems() {
        return items;
    }

    @Override
    public String toString() {
        return "GetFacadeElementsResponse.Body{"
                + "FacadeElements=" + items
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PurchasedProductAdapters.Body)) {
            return false;
        }
        PurchasedProductAdapters.Body that = (PurchasedProductAdapters.Body) o;
        // The other side is read through getItems(), so any PurchasedProductAdapters.Body with an
        // equal list is equal. The constructor rejects null, so for this class the null branch is
        // not taken.
        return (items == null ? that.getItems() == null : items.equals(that.getItems()));
    }

    @Override
    public int hashCode() {
        int h = 1;
        // The list hash is folded in after one multiply. For an empty list, whose List hash is 1,
        // h = 1000003 ^ 1 = 1000002.
        h *= 1000003;
        h ^= (items == null) ? 0 : items.hashCode();
        return h;
    }

    static final class Builder extends PurchasedProductAdapters.Body.Builder {
        private ArrayList<FacadeElement> items;

        @Override
        public PurchasedProductAdapters.Body.Builder setItems(ArrayList<FacadeElement> items) {
            this.items = items;
            return this;
        }

        @Override
        public PurchasedProductAdapters.Body build() {
            // Names of absent required properties are appended here so that one exception reports
            // them all; FacadeElements is the only candidate.
            String missing = "";
            if (items == null) {
                missing += " FacadeElements";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_PurchasedProductAdapters_Body(items);
        }
    }

    public static final class GsonTypeAdapter extends TypeAdapter<PurchasedProductAdapters.Body> {
        private final Gson gson;
        private volatile TypeAdapter<ArrayList<FacadeElement>> adapter0;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @SuppressWarnings("unchecked")
        private TypeAdapter<ArrayList<FacadeElement>> adapter0() {
            TypeAdapter<ArrayList<FacadeElement>> a = adapter0;
            // Fetches the adapter for ArrayList<FacadeElement> on first use. The unchecked cast is
            // needed because getParameterized returns a TypeToken of unknown type. Two threads may
            // both miss and both fetch, and whichever store lands last is kept; either adapter
            // serves later calls.
            return a != null ? a : (adapter0 = (TypeAdapter<ArrayList<FacadeElement>>) gson.getAdapter(TypeToken.getParameterized(ArrayList.class, FacadeElement.class)));
        }

        @Override
        public void write(JsonWriter out, PurchasedProductAdapters.Body value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("FacadeElements");
            // The list is written under its key. A null body has already been written as JSON null
            // before any object was begun.
            adapter0().write(out, value.getItems());
            out.endObject();
        }

        @Override
        public PurchasedProductAdapters.Body read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            PurchasedProductAdapters.Body.Builder builder = new AutoValue_PurchasedProductAdapters_Body.Builder();
            while (in.hasNext()) {
                String name = in.nextName();
                // A JSON null under any key is consumed and ignored. "FacadeElements": null
                // therefore leaves the builder empty, and build() then throws
                // IllegalStateException.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (name) {
                    case "FacadeElements":
                        builder.setItems(adapter0().read(in));
                        break;
                    default:
                        // Unknown keys have their whole value skipped, nested objects included, so
                        // extra fields do not break parsing. A repeated "FacadeElements" key
                        // replaces the earlier list.
                        in.skipValue();
                }
            }
            in.endObject();
            return builder.build();
        }

        @Override
        public String toString() {
            return "TypeAdapter(GetFacadeElementsResponse.Body)";
        }
    }
}
