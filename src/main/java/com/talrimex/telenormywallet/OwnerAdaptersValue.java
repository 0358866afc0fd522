/*
 * Gives OwnerAdapters value semantics around a required summary and an optional metadata. It
 * provides field-based equals, hashCode and toString, plus a Builder whose build() checks required
 * properties and creates a RenewProductTokenResponse.
 */
package com.talrimex.telenormywallet;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * AutoValue's base class for OwnerAdapters (the RenewProductToken response), written by hand in
 * the generated shape; RenewProductTokenResponse is its final class with the Gson adapter.
 */
abstract class OwnerAdaptersValue extends OwnerAdapters {
    public final FacadeAdapters summary;
    public final OwnerAdapters.Metadata metadata;

    /**
     * A null summary fails at construction with a NullPointerException whose message says "Null
     * Context". A null metadata is accepted.
     */
    public OwnerAdaptersValue(FacadeAdapters summary, OwnerAdapters.Metadata metadata) {
        if (summary == null) {
            throw new NullPointerException("Null Context");
        }
        this.summary = summary;
        this.metadata = metadata;
    }

    @Override
    public FacadeAdapters getSummary() {
        return summary;
    }

    @Override
    public OwnerAdapters.Metadata getMetadata() {
        return metadata;
    }

    @Override
    public String toString() {
        return "RenewProductTokenResponse{"
                + "Context=" + summary
                + ", Body=" + metadata
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The comparison goes through the getters of any OwnerAdapters, so an instance of another
        // implementation holding equal values also compares equal.
        if (!(o instanceof OwnerAdapters)) {
            return false;
        }
        OwnerAdapters that = (OwnerAdapters) o;
        return (summary == null ? that.getSummary() == null : summary.equals(that.getSummary()))
                && (metadata == null ? that.getMetadata() == null : metadata.equals(that.getMetadata()));
    }

    @Override
    public int hashCode() {
        // Each field folds in with multiplier 1000003, and a null field contributes 0. Equal field
        // values therefore give equal hashes, as equals requires.
        int h = 1;
        h *= 1000003;
        h ^= (summary == null) ? 0 : summary.hashCode();
        h *= 1000003;
        h ^= (metadata == null) ? 0 : metadata.hashCode();
        return h;
    }

    static class Builder extends OwnerAdapters.GsonAutoValueModelBuilder {
        private FacadeAdapters summary;
        private OwnerAdapters.Metadata metadata;

        @Override
        public OwnerAdapters.GsonAutoValueModelBuilder setSummary(FacadeAdapters summary) {
            this.summary = summary;
            return this;
        }

        @Override
        public OwnerAdapters.GsonAutoValueModelBuilder setMetadata(OwnerAdapters.Metadata metadata) {
            this.metadata = metadata;
            return this;
        }

        @Override
        public OwnerAdapters build() {
            // Names of missing required properties are collected here; only summary is checked.
            // With a null summary the message reads "Missing required properties: Context".
            String missing = "";
            if (summary == null) {
                missing += " Context";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new RenewProductTokenResponse(summary, metadata);
        }
    }
}
