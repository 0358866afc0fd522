/*
 * Immutable value holding a GetFacadeElements request context: a required vendor id and language,
 * plus an optional count, offset and target id list. It is built either directly or through
 * BaseFacadeRequestBuilder, whose build checks the required fields and returns a
 * GetFacadeElementsRequest. Equality and hashing cover all five fields and accept any TripLeg,
 * reading the other side through its getters.
 */
package com.talrimex.telenormywallet;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.ArrayList;

/**
 * AutoValue's base class for ProductSecretAdapters.TripLeg (the GetFacadeElements request
 * context), written by hand in the generated shape; GetFacadeElementsRequest is its final class
 * with the Gson adapter.
 */
abstract class BaseFacadeRequest extends ProductSecretAdapters.TripLeg {
    public final Integer vendorId;
    public final String language;
    public final Integer count;
    public final Integer offset;
    public final ArrayList<String> targetIdList;

    public BaseFacadeRequest(Integer vendorId, String language, Integer count, Integer offset, ArrayList<String> targetIdList) {
        // Vendor id and language are required and fail fast with NullPointerException; count,
        // offset and the list may stay null.
        if (vendorId == null) {
            throw new NullPointerException("Null VendorId");
        }
        this.vendorId = vendorId;
        if (language == null) {
            throw new NullPointerException("Null Language");
        }
        this.language = language;
        this.count = count;
        this.offset = offset;
        // The list is kept by reference, not copied, so later changes by the caller show up in the
        // getters, equals and hashCode.
        this.targetIdList = targetIdList;
    }

    @Override
    public Integer getVendorId() {
        return vendorId;
    }

    @Override
    public String getLanguage() {
        return language;
    }

    @Override
    public Integer getCount() {
        return count;
    }

    @Override
    public Integer getOffset() {
        return offset;
    }

    @Override
    public ArrayList<String> getTargetIdList() {
        return targetIdList;
    }

    @Override
    public String toString() {
        return "Context{"
                + "VendorId=" + vendorId
                + ", Language=" + language
                + ", Count=" + count
                + ", Offset=" + offset
                + ", TargetIdList=" + targetIdList
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any TripLeg counts, not only this class, so two different subclasses with the same five
        // values are equal.
        if (!(o instanceof ProductSecretAdapters.TripLeg)) {
            return false;
        }
        ProductSecretAdapters.TripLeg that = (ProductSecretAdapters.TripLeg) o;
        // Each field is compared null-safely; for count, offset and the list, null equals only
        // null.
        return (vendorId == null ? that.getVendorId() == null : vendorId.equals(that.getVendorId()))
                && (language == null ? that.getLanguage() == null : language.equals(that.getLanguage()))
                && (count == null ? that.getCount() == null : count.equals(that.getCount()))
                && (offset == null ? that.getOffset() == null : offset.equals(that.getOffset()))
                && (targetIdList == null ? that.getTargetIdList() == null : targetIdList.equals(that.getTargetIdList()));
    }

    @Override
    public int hashCode() {
        // For each field in declared order, the hash is multiplied by 1000003 (int overflow wraps)
        // and the field's hash is XORed in, with 0 for null. With vendorId 5 the first step gives
        // 1 * 1000003 = 1000003, then 1000003 ^ 5 = 1000006.
        int h = 1;
        h *= 1000003;
        h ^= (vendorId == null) ? 0 : vendorId.hashCode();
        h *= 1000003;
        h ^= (language == null) ? 0 : language.hashCode();
        h *= 1000003;
        h ^= (count == null) ? 0 : count.hashCode();
        h *= 1000003;
        h ^= (offset == null) ? 0 : offset.hashCode();
        h *= 1000003;
        h ^= (targetIdList == null) ? 0 : targetIdList.hashCode();
        return h;
    }

    static class BaseFacadeRequestBuilder extends ProductSecretAdapters.TripLeg.Builder {
        /**
         * Builder fields start null and the setters accept anything, including null; checks happen
         * only in build.
         */
        private Integer vendorId;
        private String language;
        private Integer count;
        private Integer offset;
        private ArrayList<String> targetIdList;

        @Override
        public ProductSecretAdapters.TripLeg.Builder vendorId(Integer vendorId) {
            this.vendorId = vendorId;
            return this;
        }

        @Override
        public ProductSecretAdapters.TripLeg.Builder language(String language) {
            this.language = language;
            return this;
        }

        @Override
        public ProductSecretAdapters.TripLeg.Builder count(Integer count) {
            this.count = count;
            return this;
        }

        @Override
        public ProductSecretAdapters.TripLeg.Builder offset(Integer offset) {
            this.offset = offset;
            return this;
        }

        @Override
        public ProductSecretAdapters.TripLeg.Builder targetIdList(ArrayList<String> targetIdList) {
            this.targetIdList = targetIdList;
            return this;
        }

        @Override
        public ProductSecretAdapters.TripLeg build() {
            // Missing names are gathered so that one exception lists them all; with neither set,
            // the message is "Missing required properties: VendorId Language".
            String missing = "";
            if (vendorId == null) {
                missing += " VendorId";
            }
            if (language == null) {
                missing += " Language";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Returns the concrete subclass; its constructor repeats the null checks, which cannot
            // fail after the checks above.
            return new GetFacadeElementsRequest(vendorId, language, count, offset, targetIdList);
        }
    }
}
