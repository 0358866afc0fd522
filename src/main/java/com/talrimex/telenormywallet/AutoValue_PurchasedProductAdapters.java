/*
 * Pairs a FacadeAdapters value under the JSON name "Context" with a PurchasedProductAdapters.Body
 * under "Body", and converts the pair to and from a JSON object. GsonTypeAdapter.read walks the
 * members into a Builder, hands each nested value to the adapter Gson supplies for its type, and
 * ends with build(). build() throws IllegalStateException if either member was absent or null, and
 * the constructor checks both again. write emits both members in a fixed order through the same
 * cached adapters.
 */
package com.talrimex.telenormywallet;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * AutoValue's value class for PurchasedProductAdapters (the GetFacadeElements response) with its
 * Gson adapter, written by hand in the generated shape.
 */
final class AutoValue_PurchasedProductAdapters extends PurchasedProductAdapters {
    /**
     * summary is read and written under the JSON name "Context".
     */
    private final FacadeAdapters summary;
    /**
     * facadeElements is read and written under the JSON name "Body".
     */
    private final PurchasedProductAdapters.Body facadeElements;

    AutoValue_PurchasedProductAdapters(FacadeAdapters summary, PurchasedProductAdapters.Body facadeElements) {
        // Checks run in field order, so with both arguments null the exception names only Context;
        // build() catches both before this point.
        if (summary == null) {
            throw new NullPointerException("Null Context");
        }
        this.summary = summary;
        if (facadeElements == null) {
            throw new NullPointerException("Null Body");
        }
        this.facadeElements = facadeElements;
    }

    @Override
    public FacadeAdapters getSummary() {
        return summary;
    }

    @Override
    public PurchasedProductAdapters.Body getFacadeElements() {
        return facadeElements;
    }

    @Override
    public String toString() {
        return "GetFacadeElementsResponse{"
                + "Context=" + summary
                + ", Body=" + facadeElements
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PurchasedProductAdapters)) {
            return false;
        }
        PurchasedProductAdapters that = (PurchasedProductAdapters) o;
        // Any PurchasedProductAdapters implementation can compare equal through its getters; the
        // null branches are compared like any others, and both fields must match.
        return (summary == null ? that.getSummary() == null : summary.equals(that.getSummary()))
                && (facadeElements == null ? that.getFacadeElements() == null : facadeElements.equals(that.getFacadeElements()));
    }

    @Override
    public int hashCode() {
        // The hash is 1 * 1000003 ^ hash(summary), then multiplied by 1000003 and XORed with
        // hash(facadeElements); int overflow wraps, and the fields match those in equals.
        int h = 1;
        h *= 1000003;
        h ^= (summary == null) ? 0 : summary.hashCode();
        h *= 1000003;
        h ^= (facadeElements == null) ? 0 : facadeElements.hashCode();
        return h;
    }

    static final class Builder extends PurchasedProductAdapters.Builder {
        private FacadeAdapters summary;
        private PurchasedProductAdapters.Body facadeElements;

        @Override
        public PurchasedProductAdapters.Builder setSummary(FacadeAdapters summary) {
            // The setters store null without complaint; build() is where a missing value is
            // reported.
            this.summary = summary;
            return this;
        }

        @Override
        public PurchasedProductAdapters.Builder setFacadeElements(PurchasedProductAdapters.Body facadeElements) {
            this.facadeElements = facadeElements;
            return this;
        }

        @Override
        public PurchasedProductAdapters build() {
            // Unset members are named by their JSON keys, so a builder given only a summary fails
            // with "Missing required properties: Body".
            String missing = "";
            if (summary == null) {
                missing += " Context";
            }
            if (facadeElements == null) {
                missing += " Body";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_PurchasedProductAdapters(summary, facadeElements);
        }
    }

    public static final class GsonTypeAdapter extends TypeAdapter<PurchasedProductAdapters> {
        private final Gson gson;
        /**
         * Nested adapters are fetched from Gson on first use and then reused; volatile publishes a
         * fetched adapter to other threads, and a race only repeats the lookup.
         */
        private volatile TypeAdapter<FacadeAdapters> adapter0;
        private volatile TypeAdapter<PurchasedProductAdapters.Body> adapter1;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        private TypeAdapter<FacadeAdapters> adapter0() {
            TypeAdapter<FacadeAdapters> a = adapter0;
            return a != null ? a : (adapter0 = gson.getAdapter(FacadeAdapters.class));
        }

        private TypeAdapter<PurchasedProductAdapters.Body> adapter1() {
            TypeAdapter<PurchasedProductAdapters.Body> a = adapter1;
            return a != null ? a : (adapter1 = gson.getAdapter(PurchasedProductAdapters.Body.class));
        }

        @Override
        public void write(JsonWriter out, PurchasedProductAdapters value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            // Writes {"Context":…,"Body":…} in that order, each value through its cached adapter.
            out.beginObject();
            out.name("Context");
            adapter0().write(out, value.getSummary());
            out.name("Body");
            adapter1().write(out, value.getFacadeElements());
            out.endObject();
        }

        @Override
        public PurchasedProductAdapters read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            PurchasedProductAdapters.Builder builder = new AutoValue_PurchasedProductAdapters.Builder();
            while (in.hasNext()) {
                String name = in.nextName();
                // A member whose value is null is consumed and ignored, leaving that builder field
                // unset, so build() throws for it.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (name) {
                    case "Context":
                        builder.setSummary(adapter0().read(in));
                        break;
                    case "Body":
                        builder.setFacadeElements(adapter1().read(in));
                        break;
                    // Unknown member names are skipped with their whole value; if Context or Body
                    // appears twice, the later value wins.
                    default:
                        in.skipValue();
                }
            }
            in.endObject();
            // build() runs only after endObject(), so the closing brace is consumed even when
            // build() then throws for a missing member.
            return builder.build();
        }

        @Override
        public String toString() {
            return "TypeAdapter(GetFacadeElementsResponse)";
        }
    }
}
