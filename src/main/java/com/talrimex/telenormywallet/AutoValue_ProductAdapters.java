/*
 * Pairs a FacadeAdapters value, carried in JSON as "Context", with a ProductAdapters.Body, carried
 * as "Body", and converts the pair to and from a JSON object. GsonTypeAdapter.read feeds each
 * recognised member into a Builder and calls build(), which throws IllegalStateException when
 * either member is absent or null. The constructor then repeats the non-null check. Both nested
 * values are converted by adapters that are looked up once from the same Gson instance and then
 * cached. The Java field names summary and product differ from the JSON names, while the error
 * messages use the JSON names.
 */
package com.talrimex.telenormywallet;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * AutoValue's value class for ProductAdapters (the AssignPurchasedProduct response) with its Gson
 * adapter, written by hand in the generated shape.
 */
final class AutoValue_ProductAdapters extends ProductAdapters {
    /**
     * summary is serialised under the JSON name "Context".
     */
    private final FacadeAdapters summary;
    /**
     * product is serialised under the JSON name "Body".
     */
    private final ProductAdapters.Body product;

    AutoValue_ProductAdapters(FacadeAdapters summary, ProductAdapters.Body product) {
        // Checks run in field order, so when both arguments are null the exception says "Null
        // Context"; build() reports both before this point.
        if (summary == null) {
            throw new NullPointerException("Null Context");
        }
        this.summary = summary;
        if (product == null) {
            throw new NullPointerException("Null Body");
        }
        this.product = product;
    }

    @Override
    public FacadeAdapters getSummary() {
        return summary;
    }

    @Override
    public ProductAdapters.Body getProduct() {
        return product;
    }

    @Override
    public String toString() {
        return "AssignPurchasedProductResponse{"
                + "Context=" + summary
                + ", Body=" + product
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ProductAdapters)) {
            return false;
        }
        ProductAdapters that = (ProductAdapters) o;
        return (summary == null ? that.getSummary() == null : summary.equals(that.getSummary()))
                && (product == null ? that.getProduct() == null : product.equals(that.getProduct()));
    }

    @Override
    public int hashCode() {
        // With h starting at 1, h becomes 1000003 ^ hash(summary), then h * 1000003 ^
        // hash(product), with int overflow wrapping; these are the same fields that equals
        // compares.
        int h = 1;
        h *= 1000003;
        h ^= (summary == null) ? 0 : summary.hashCode();
        h *= 1000003;
        h ^= (product == null) ? 0 : product.hashCode();
        return h;
    }

    static final class Builder extends ProductAdapters.Builder {
        private FacadeAdapters summary;
        private ProductAdapters.Body product;

        @Override
        public ProductAdapters.Builder setSummary(FacadeAdapters summary) {
            // The setters accept null; the check for a missing value is left to build().
            this.summary = summary;
            return this;
        }

        @Override
        public ProductAdapters.Builder setProduct(ProductAdapters.Body product) {
            this.product = product;
            return this;
        }

        @Override
        public ProductAdapters build() {
            // Unset members are reported by their JSON names, for example "Missing required
            // properties: Context Body" when neither was set.
            String missing = "";
            if (summary == null) {
                missing += " Context";
            }
            if (product == null) {
                missing += " Body";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_ProductAdapters(summary, product);
        }
    }

    public static final class GsonTypeAdapter extends TypeAdapter<ProductAdapters> {
        private final Gson gson;
        /**
         * Adapters for the two nested types are fetched from Gson on first use and cached;
         * volatile makes a cached adapter visible across threads, and a race only fetches it
         * twice.
         */
        private volatile TypeAdapter<FacadeAdapters> adapter0;
        private volatile TypeAdapter<ProductAdapters.Body> adapter1;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        private TypeAdapter<FacadeAdapters> adapter0() {
            TypeAdapter<FacadeAdapters> a = adapter0;
            return a != null ? a : (adapter0 = gson.getAdapter(FacadeAdapters.class));
        }

        private TypeAdapter<ProductAdapters.Body> adapter1() {
            TypeAdapter<ProductAdapters.Body> a = adapter1;
            return a != null ? a : (adapter1 = gson.getAdapter(ProductAdapters.Body.class));
        }

        @Override
        public void write(JsonWriter out, ProductAdapters value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            // Always writes both members in this order, producing {"Context":…,"Body":…} with each
            // value written by its nested adapter.
            out.beginObject();
            out.name("Context");
            adapter0().write(out, value.getSummary());
            out.name("Body");
            adapter1().write(out, value.getProduct());
            out.endObject();
        }

        @Override
        public ProductAdapters read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            ProductAdapters.Builder builder = new AutoValue_ProductAdapters.Builder();
            while (in.hasNext()) {
                String name = in.nextName();
                // Null members are consumed and skipped, so "Body": null ends with build()
                // throwing "Missing required properties: Body".
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (name) {
                    case "Context":
                        builder.setSummary(adapter0().read(in));
                        break;
                    case "Body":
                        builder.setProduct(adapter1().read(in));
                        break;
                    // Other member names are skipped; a repeated Context or Body keeps the last
                    // value read.
                    default:
                        in.skipValue();
                }
            }
            in.endObject();
            return builder.build();
        }

        @Override
        public String toString() {
            return "TypeAdapter(AssignPurchasedProductResponse)";
        }
    }
}
