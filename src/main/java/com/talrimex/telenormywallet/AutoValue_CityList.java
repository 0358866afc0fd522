/*
 * Holds a single required list of City objects and converts it to and from a JSON object with one
 * "Cities" member. The Builder collects the list, and build() refuses to finish without it. The
 * constructor repeats the same non-null rule, so every instance carries a list.
 * GsonTypeAdapter.read walks the JSON members into a Builder and ends with build(), so JSON that
 * lacks "Cities", or gives it as null, fails there instead of yielding an object. write emits the
 * member back through the same lazily fetched list adapter.
 */
package com.talrimex.telenormywallet;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.melrebex.sdk.plugin.melrebex.ticketing.model.City;
import java.io.IOException;
import java.util.ArrayList;

/**
 * AutoValue's value class for ProductPeriodsAdapters.CityList (the CityQuery response body) with
 * its Gson adapter, written by hand in the generated shape.
 */
final class AutoValue_CityList extends ProductPeriodsAdapters.CityList {
    /**
     * Stored as passed, without a copy, so later changes to the caller's list show through
     * getCities, equals and hashCode.
     */
    private final ArrayList<City> cities;

    AutoValue_CityList(ArrayList<City> cities) {
        // Null is refused here as well as in build(), so every instance holds a list; an empty
        // list is accepted.
        if (cities == null) {
            throw new NullPointerException("Null Cities");
        }
        this.cities = cities;
    }

    @Override
    public ArrayList<City> getCities() {
        return cities;
    }

    @Override
    public String toString() {
        return "CityQueryResponse.Body{"
                + "Cities=" + cities
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ProductPeriodsAdapters.CityList)) {
            return false;
        }
        ProductPeriodsAdapters.CityList that = (ProductPeriodsAdapters.CityList) o;
        return (cities == null ? that.getCities() == null : cities.equals(that.getCities()));
    }

    @Override
    public int hashCode() {
        // Starts at 1, multiplies by 1000003 and XORs in the list hash; an empty ArrayList hashes
        // to 1, giving 1000003 ^ 1 = 1000002.
        int h = 1;
        h *= 1000003;
        h ^= (cities == null) ? 0 : cities.hashCode();
        return h;
    }

    static final class Builder extends ProductPeriodsAdapters.CityList.CityListBuilder {
        private ArrayList<City> cities;

        @Override
        public ProductPeriodsAdapters.CityList.CityListBuilder setCities(ArrayList<City> cities) {
            this.cities = cities;
            return this;
        }

        @Override
        public ProductPeriodsAdapters.CityList build() {
            // Collects the names of unset properties so that one exception reports them all; here
            // only " Cities" can appear, giving "Missing required properties: Cities".
            String missing = "";
            if (cities == null) {
                missing += " Cities";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_CityList(cities);
        }
    }

    public static final class GsonTypeAdapter extends TypeAdapter<ProductPeriodsAdapters.CityList> {
        private final Gson gson;
        /**
         * Fetched from Gson on first use and then cached; volatile so that a value set on one
         * thread is seen by others, and a race between threads only fetches the same adapter
         * twice.
         */
        private volatile TypeAdapter<ArrayList<City>> adapter0;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @SuppressWarnings("unchecked")
        private TypeAdapter<ArrayList<City>> adapter0() {
            TypeAdapter<ArrayList<City>> a = adapter0;
            // TypeToken.getParameterized keeps City as the element type, so list entries are read
            // as City objects; the cast is unchecked because getAdapter on that token returns a
            // wildcard-typed adapter.
            return a != null ? a : (adapter0 = (TypeAdapter<ArrayList<City>>) gson.getAdapter(TypeToken.getParameterized(ArrayList.class, City.class)));
        }

        @Override
        public void write(JsonWriter out, ProductPeriodsAdapters.CityList value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("Cities");
            adapter0().write(out, value.getCities());
            out.endObject();
        }

        @Override
        public ProductPeriodsAdapters.CityList read(JsonReader in) throws IOException {
            // A JSON null for the whole value yields null rather than an object.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            ProductPeriodsAdapters.CityList.CityListBuilder builder = new AutoValue_CityList.Builder();
            while (in.hasNext()) {
                String name = in.nextName();
                // A member whose value is null is consumed and ignored, so "Cities": null leaves
                // the builder unset and build() then throws IllegalStateException.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (name) {
                    case "Cities":
                        builder.setCities(adapter0().read(in));
                        break;
                    // Unknown member names are skipped together with their whole value; a repeated
                    // "Cities" member overwrites the earlier one.
                    default:
                        in.skipValue();
                }
            }
            in.endObject();
            return builder.build();
        }

        @Override
        public String toString() {
            return "TypeAdapter(CityQueryResponse.Body)";
        }
    }
}
