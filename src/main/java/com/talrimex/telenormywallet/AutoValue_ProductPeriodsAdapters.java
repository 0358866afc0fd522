/*
 * Pairs a FacadeAdapters value under the JSON name "Context" with a
 * ProductPeriodsAdapters.CityList under "Body", and converts the pair to and from JSON. Reading
 * fills a TicketingConfigBuilder member by member and finishes with build(). build() throws
 * IllegalStateException if either member was missing or null, and the constructor checks the same
 * again. The "Body" object is handed to whatever adapter Gson supplies for CityList, so the nested
 * list format is defined there. Both nested adapters are fetched from the Gson instance on first
 * use and reused afterwards.
 */
package com.talrimex.telenormywallet;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * AutoValue's value class for ProductPeriodsAdapters (the CityQuery response: "Context" and
 * "Body") with its Gson adapter, written by hand in the generated shape.
 */
final class AutoValue_ProductPeriodsAdapters extends ProductPeriodsAdapters {
    /**
     * details is read and written under the JSON name "Context".
     */
    private final FacadeAdapters details;
    /**
     * cityList is read and written under the JSON name "Body".
     */
    private final ProductPeriodsAdapters.CityList cityList;

    AutoValue_ProductPeriodsAdapters(FacadeAdapters details, ProductPeriodsAdapters.CityList cityList) {
        // The null checks run in field order, so with both arguments null only "Null Context" is
        // reported.
        if (details == null) {
            throw new NullPointerException("Null Context");
        }
        this.details = details;
        if (cityList == null) {
            throw new NullPointerException("Null Body");
        }
        this.cityList = cityList;
    }

    @Override
    public FacadeAdapters getDetails() {
        return details;
    }

    @Override
    public ProductPeriodsAdapters.CityList getCityList() {
        return cityList;
    }

    @Override
    public String toString() {
        return "CityQueryResponse{"
                + "Context=" + details
                + ", Body=" + cityList
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ProductPeriodsAdapters)) {
            return false;
        }
        ProductPeriodsAdapters that = (ProductPeriodsAdapters) o;
        return (details == null ? that.getDetails() == null : details.equals(that.getDetails()))
                && (cityList == null ? that.getCityList() == null : cityList.equals(that.getCityList()));
    }

    @Override
    public int hashCode() {
        // The hash is 1 * 1000003 ^ hash(details), multiplied by 1000003 again and XORed with
        // hash(cityList), with int overflow wrapping; it covers the same two fields as equals.
        int h = 1;
        h *= 1000003;
        h ^= (details == null) ? 0 : details.hashCode();
        h *= 1000003;
        h ^= (cityList == null) ? 0 : cityList.hashCode();
        return h;
    }

    static final class Builder extends ProductPeriodsAdapters.TicketingConfigBuilder {
        private FacadeAdapters details;
        private ProductPeriodsAdapters.CityList cityList;

        @Override
        public ProductPeriodsAdapters.TicketingConfigBuilder setDetails(FacadeAdapters details) {
            // Nulls are accepted and stored; build() is where a missing value is caught.
            this.details = details;
            return this;
        }

        @Override
        public ProductPeriodsAdapters.TicketingConfigBuilder setCityList(ProductPeriodsAdapters.CityList cityList) {
            this.cityList = cityList;
            return this;
        }

        @Override
        public ProductPeriodsAdapters build() {
            // Missing members are named by their JSON keys, so a builder with neither set fails
            // with "Missing required properties: Context Body".
            String missing = "";
            if (details == null) {
                missing += " Context";
            }
            if (cityList == null) {
                missing += " Body";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_ProductPeriodsAdapters(details, cityList);
        }
    }

    public static final class GsonTypeAdapter extends TypeAdapter<ProductPeriodsAdapters> {
        private final Gson gson;
        /**
         * Cached nested adapters, fetched from Gson on first use; volatile so a cached value set
         * on one thread is seen by others, while a race just fetches it twice.
         */
        private volatile TypeAdapter<FacadeAdapters> adapter0;
        private volatile TypeAdapter<ProductPeriodsAdapters.CityList> adapter1;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        private TypeAdapter<FacadeAdapters> adapter0() {
            TypeAdapter<FacadeAdapters> a = adapter0;
            return a != null ? a : (adapter0 = gson.getAdapter(FacadeAdapters.class));
        }

        private TypeAdapter<ProductPeriodsAdapters.CityList> adapter1() {
            TypeAdapter<ProductPeriodsAdapters.CityList> a = adapter1;
            // The adapter is looked up by the CityList type, so Gson chooses the adapter used for
            // the "Body" member.
            return a != null ? a : (adapter1 = gson.getAdapter(ProductPeriodsAdapters.CityList.class));
        }

        @Override
        public void write(JsonWriter out, ProductPeriodsAdapters value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            // Both members are always written, Context first and then Body, each delegated to its
            // cached adapter.
            out.beginObject();
            out.name("Context");
            adapter0().write(out, value.getDetails());
            out.name("Body");
            adapter1().write(out, value.getCityList());
            out.endObject();
        }

        @Override
        public ProductPeriodsAdapters read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            ProductPeriodsAdapters.TicketingConfigBuilder builder = new AutoValue_ProductPeriodsAdapters.Builder();
            while (in.hasNext()) {
                String name = in.nextName();
                // A null member is consumed and skipped, so "Context": null leaves details unset
                // and build() fails with "Missing required properties: Context".
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (name) {
                    case "Context":
                        builder.setDetails(adapter0().read(in));
                        break;
                    case "Body":
                        builder.setCityList(adapter1().read(in));
                        break;
                    // Unrecognised members are skipped with their whole value; a repeated Context
                    // or Body keeps the last one read.
                    default:
                        in.skipValue();
                }
            }
            in.endObject();
            return builder.build();
        }

        @Override
        public String toString() {
            return "TypeAdapter(CityQueryResponse)";
        }
    }
}
