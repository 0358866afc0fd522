/*
 * Holds one required TransactionDetail as an immutable value and maps it to and from a JSON object
 * whose only recognised member is "Context". GsonTypeAdapter.read fills a Builder from the JSON
 * and then calls build. A JSON object that lacks "Context", or has it as null, therefore fails
 * with IllegalStateException instead of yielding a value. write emits the detail through the
 * adapter Gson returns for TransactionDetail. equals accepts any RelatedTagAdapters, so another
 * implementation with an equal detail compares equal.
 */
package com.talrimex.telenormywallet;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * AutoValue's value class for RelatedTagAdapters (the GetProducts request: its "Context") with its
 * Gson adapter, written by hand in the generated shape.
 */
final class RelatedTagAdaptersValue extends RelatedTagAdapters {
    private final RelatedTagAdapters.TransactionDetail detail;

    RelatedTagAdaptersValue(RelatedTagAdapters.TransactionDetail detail) {
        // The null check runs before the assignment, so detail is never null once constructed, and
        // the null branches in equals and hashCode never apply to this class's own field.
        if (detail == null) {
            throw new NullPointerException("Null Context");
        }
        this.detail = detail;
    }

    @Override
    public RelatedTagAdapters.TransactionDetail getDetail() {
        return detail;
    }

    @Override
    public String toString() {
        return "GetProducts{"
                + "Context=" + detail
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The test is against the abstract type and reads the other side through getDetail, so
        // equality does not depend on the concrete class.
        if (!(o instanceof RelatedTagAdapters)) {
            return false;
        }
        RelatedTagAdapters that = (RelatedTagAdapters) o;
        return (detail == null ? that.getDetail() == null : detail.equals(that.getDetail()));
    }

    @Override
    public int hashCode() {
        // The result is (1 * 1000003) ^ detail.hashCode(), so a detail hashing to 0 gives 1000003;
        // it depends only on detail, as equals does.
        int h = 1;
        h *= 1000003;
        h ^= (detail == null) ? 0 : detail.hashCode();
        return h;
    }

    static final class Builder extends RelatedTagAdapters.TransactionBuilder {
        private RelatedTagAdapters.TransactionDetail detail;

        @Override
        public RelatedTagAdapters.TransactionBuilder setDetail(RelatedTagAdapters.TransactionDetail detail) {
            this.detail = detail;
            return this;
        }

        @Override
        public RelatedTagAdapters build() {
            // Names of unset properties are collected, so with detail unset the message reads
            // "Missing required properties: Context".
            String missing = "";
            if (detail == null) {
                missing += " Context";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new RelatedTagAdaptersValue(detail);
        }
    }

    public static final class GsonTypeAdapter extends TypeAdapter<RelatedTagAdapters> {
        private final Gson gson;
        /**
         * Fetched from Gson on first use and cached; two threads using it first at the same time
         * may both look it up, and whichever write lands last is kept.
         */
        private volatile TypeAdapter<RelatedTagAdapters.TransactionDetail> adapter0;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        private TypeAdapter<RelatedTagAdapters.TransactionDetail> adapter0() {
            // The volatile field is read once into a local so that the null test and the return
            // see the same value.
            TypeAdapter<RelatedTagAdapters.TransactionDetail> a = adapter0;
            return a != null ? a : (adapter0 = gson.getAdapter(RelatedTagAdapters.TransactionDetail.class));
        }

        @Override
        public void write(JsonWriter out, RelatedTagAdapters value) throws IOException {
            // A null request is written as JSON null, not as an object.
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("Context");
            adapter0().write(out, value.getDetail());
            out.endObject();
        }

        @Override
        public RelatedTagAdapters read(JsonReader in) throws IOException {
            // JSON null yields null without creating a builder or calling build.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            RelatedTagAdapters.TransactionBuilder builder = new RelatedTagAdaptersValue.Builder();
            while (in.hasNext()) {
                String name = in.nextName();
                // A member whose value is null is consumed and leaves its property unset; for
                // "Context" this makes build throw.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (name) {
                    case "Context":
                        builder.setDetail(adapter0().read(in));
                        break;
                    default:
                        // Unknown members are consumed and ignored, so extra fields do not stop
                        // parsing.
                        in.skipValue();
                }
            }
            in.endObject();
            // Throws IllegalStateException if no non-null "Context" was read.
            return builder.build();
        }

        @Override
        public String toString() {
            return "TypeAdapter(GetProducts)";
        }
    }
}
