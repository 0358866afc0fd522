/*
 * Implements Product2.Context as an immutable value of vendor id, language and purchase id, with
 * value-based equals, hashCode and toString; its Builder gathers the three values, reports all
 * missing ones at once and builds a ValidateProductRequest2.
 */
package com.talrimex.telenormywallet;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * AutoValue's base class for Product2.Context (the ValidateProduct request context), written by
 * hand in the generated shape; ValidateProductRequest2 is its final class with the Gson adapter.
 */
abstract class ValidateProductContextBase extends Product2.Context {
    public final Integer vendorId;
    public final String language;
    public final String purchaseId;

    /**
     * Rejects nulls in field order, so when several are null only the first (VendorId, then
     * Language) is named in the NullPointerException.
     */
    public ValidateProductContextBase(Integer vendorId, String language, String purchaseId) {
        if (vendorId == null) {
            throw new NullPointerException("Null VendorId");
        }
        this.vendorId = vendorId;
        if (language == null) {
            throw new NullPointerException("Null Language");
        }
        this.language = language;
        if (purchaseId == null) {
            throw new NullPointerException("Null PurchaseId");
        }
        this.purchaseId = purchaseId;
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
    public String getPurchaseId() {
        return purchaseId;
    }

    @Override
    public String toString() {
        // Example: vendor 7, language en and purchase abc print as Context{VendorId=7,
        // Language=en, PurchaseId=abc}.
        return "Context{"
                + "VendorId=" + vendorId
                + ", Language=" + language
                + ", PurchaseId=" + purchaseId
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares with any Product2.Context through its getters, not only with this class, so
        // another implementation holding equal values counts as equal.
        if (!(o instanceof Product2.Context)) {
            return false;
        }
        Product2.Context that = (Product2.Context) o;
        return (vendorId == null ? that.getVendorId() == null : vendorId.equals(that.getVendorId()))
                && (language == null ? that.getLanguage() == null : language.equals(that.getLanguage()))
                && (purchaseId == null ? that.getPurchaseId() == null : purchaseId.equals(that.getPurchaseId()));
    }

    @Override
    public int hashCode() {
        int h = 1;
        // Multiplies then xors over the three values in the same order as equals, so equal objects
        // get equal hashes; int overflow just wraps. Example: with vendorId 7, the first step
        // gives 1000003 ^ 7 = 1000004.
        h *= 1000003;
        h ^= (vendorId == null) ? 0 : vendorId.hashCode();
        h *= 1000003;
        h ^= (language == null) ? 0 : language.hashCode();
        h *= 1000003;
        h ^= (purchaseId == null) ? 0 : purchaseId.hashCode();
        return h;
    }

    /**
     * The setters accept null and only build() checks, so a missing value shows up here as an
     * IllegalStateException rather than the constructor's NullPointerException.
     */
    static class Builder extends Product2.Context.Builder {
        private Integer vendorId;
        private String language;
        private String purchaseId;

        @Override
        public Product2.Context.Builder setVendorId(Integer vendorId) {
            this.vendorId = vendorId;
            return this;
        }

        @Override
        public Product2.Context.Builder setLanguage(String language) {
            this.language = language;
            return this;
        }

        @Override
        public Product2.Context.Builder setPurchaseId(String purchaseId) {
            this.purchaseId = purchaseId;
            return this;
        }

        @Override
        public Product2.Context build() {
            // Names every unset property in order; with language and purchase id unset, the
            // message is "Missing required properties: Language PurchaseId".
            String missing = "";
            if (vendorId == null) {
                missing += " VendorId";
            }
            if (language == null) {
                missing += " Language";
            }
            if (purchaseId == null) {
                missing += " PurchaseId";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new ValidateProductRequest2(vendorId, language, purchaseId);
        }
    }
}
