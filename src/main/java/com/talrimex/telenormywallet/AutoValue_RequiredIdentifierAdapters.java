/*
 * Pairs a FacadeAdapters summary with a RequiredIdentifierAdapters.Details value and maps them to
 * a JSON object keyed "Context" and "Body". GsonTypeAdapter.read walks the object's keys and
 * routes each known one to a delegate adapter taken lazily from the shared Gson. It stores the
 * results in the Builder and ends with build(), which refuses a value that lacks either part.
 * write emits both keys in a fixed order, and equality and hashing combine both parts in that same
 * order.
 */
package com.talrimex.telenormywallet;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * AutoValue's value class for RequiredIdentifierAdapters (the GetProducts response) with its Gson
 * adapter, written by hand in the generated shape.
 */
final class AutoValue_RequiredIdentifierAdapters extends RequiredIdentifierAdapters {
    /**
     * The Java names differ from the JSON keys: summary is "Context" and details is "Body". The
     * null-check and missing-property messages use the JSON names.
     */
    private final FacadeAdapters summary;
    private final RequiredIdentifierAdapters.Details details;

    AutoValue_RequiredIdentifierAdapters(FacadeAdapters summary, RequiredIdentifierAdapters.Details details) {
        if (summary == null) {
            throw new NullPointerException("Null Context");
        }
        this.summary = summary;
        if (details == null) {
            throw new NullPointerException("Null Body");
        }
        this.details = details;
    }

    @Override
    public FacadeAdapters getSummary() {
        return summary;
    }

    @Override
    public RequiredIdentifierAdapters.Details getDetails() {
        return details;
    }

    @Override
    public String toString() {
        return "GetProductsResponse{"
                + "Context=" + summary
                + ", Body=" + details
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RequiredIdentifierAdapters)) {
            return false;
        }
        RequiredIdentifierAdapters that = (RequiredIdentifierAdapters) o;
        // Each part is compared null-aware through the other value's getters, so any
        // RequiredIdentifierAdapters with equal parts matches.
        return (summary == null ? that.getSummary() == null : summary.equals(that.getSummary()))
                && (details == null ? that.getDetails() == null : details.equals(that.getDetails()));
    }

    @Override
    public int hashCode() {
        int h = 1;
        // Each field is folded in as h = (h * 1000003) ^ fieldHash. With summary hash s and
        // details hash d the result is ((1000003 ^ s) * 1000003) ^ d in wrapping int arithmetic.
        // Swapping the two parts therefore changes the result.
        h *= 1000003;
        h ^= (summary == null) ? 0 : summary.hashCode();
        h *= 1000003;
        h ^= (details == null) ? 0 : details.hashCode();
        return h;
    }

    static final class Builder extends RequiredIdentifierAdapters.Builder {
        private FacadeAdapters summary;
        private RequiredIdentifierAdapters.Details details;

        @Override
        public RequiredIdentifierAdapters.Builder setSummary(FacadeAdapters summary) {
            this.summary = summary;
            return this;
        }

        @Override
        public RequiredIdentifierAdapters.Builder setDetails(RequiredIdentifierAdapters.Details details) {
            this.details = details;
            return this;
        }

        @Override
        public RequiredIdentifierAdapters build() {
            // Both checks run before throwing, so a read that saw neither key fails with "Missing
            // required properties: Context Body".
            String missing = "";
            if (summary == null) {
                missing += " Context";
            }
            if (details == null) {
                missing += " Body";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_RequiredIdentifierAdapters(summary, details);
        }
    }

    public static final class GsonTypeAdapter extends TypeAdapter<RequiredIdentifierAdapters> {
        private final Gson gson;
        private volatile TypeAdapter<FacadeAdapters> adapter0;
        private volatile TypeAdapter<RequiredIdentifierAdapters.Details> adapter1;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        private TypeAdapter<FacadeAdapters> adapter0() {
            TypeAdapter<FacadeAdapters> a = adapter0;
            // Fetched on first use and kept in a volatile field so other threads see the stored
            // adapter. A race can fetch twice, and the last store is kept.
            return a != null ? a : (adapter0 = gson.getAdapter(FacadeAdapters.class));
        }

        private TypeAdapter<RequiredIdentifierAdapters.Details> adapter1() {
            TypeAdapter<RequiredIdentifierAdapters.Details> a = adapter1;
            return a != null ? a : (adapter1 = gson.getAdapter(RequiredIdentifierAdapters.Details.class));
        }

        @Override
        public void write(JsonWriter out, RequiredIdentifierAdapters value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            // Keys are always written in the order Context, then Body.
            out.beginObject();
            out.name("Context");
            adapter0().write(out, value.getSummary());
            out.name("Body");
            adapter1().write(out, value.getDetails());
            out.endObject();
        }

        @Override
        public RequiredIdentifierAdapters read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            RequiredIdentifierAdapters.Builder builder = new AutoValue_RequiredIdentifierAdapters.Builder();
            while (in.hasNext()) {
                String name = in.nextName();
                // A JSON null under any key is consumed and treated like an absent key. "Body":
                // null therefore ends in the build() exception rather than in a null field.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (name) {
                    case "Context":
                        builder.setSummary(adapter0().read(in));
                        break;
                    case "Body":
                        builder.setDetails(adapter1().read(in));
                        break;
                    // skipValue consumes the entire value of an unrecognised key, nested or not,
                    // leaving the reader positioned at the next name.
                    default:
                        in.skipValue();
                }
            }
            in.endObject();
            // endObject has already run, so when build() throws, the reader is past this object.
            return builder.build();
        }

        @Override
        public String toString() {
            return "TypeAdapter(GetProductsResponse)";
        }
    }
}
