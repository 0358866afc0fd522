/*
 * Gives a single required label string value semantics: equality with any OwnerAdapters.Metadata
 * by label, a hash from the label alone, and a Body{...} string form. Builder collects the label
 * and returns a RenewProductTokenResponse2, refusing to build while the label is unset.
 */
package com.talrimex.telenormywallet;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * AutoValue's base class for OwnerAdapters.Metadata (the RenewProductToken response body: the new
 * purchase token id), written by hand in the generated shape; RenewProductTokenResponse2 is its
 * final class with the Gson adapter.
 */
abstract class PurchaseTokenValue extends OwnerAdapters.Metadata {
    public final String label;

    public PurchaseTokenValue(String label) {
        if (label == null) {
            // Rejects null so that every instance carries a label.
            throw new NullPointerException("Null PurchaseTokenId");
        }
        this.label = label;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public String toString() {
        return "Body{"
                + "PurchaseTokenId=" + label
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof OwnerAdapters.Metadata)) {
            return false;
        }
        OwnerAdapters.Metadata that = (OwnerAdapters.Metadata) o;
        // Compares through getLabel, so another Metadata subtype with an equal label counts as
        // equal.
        return (label == null ? that.getLabel() == null : label.equals(that.getLabel()));
    }

    @Override
    public int hashCode() {
        int h = 1;
        // With label "a", whose hash is 97: 1 times 1000003 gives 1000003, and XOR with 97 gives
        // 999970.
        h *= 1000003;
        h ^= (label == null) ? 0 : label.hashCode();
        return h;
    }

    static class Builder extends OwnerAdapters.Metadata.MetadataBuilder {
        private String label;

        @Override
        public OwnerAdapters.Metadata.MetadataBuilder setLabel(String label) {
            this.label = label;
            return this;
        }

        @Override
        public OwnerAdapters.Metadata build() {
            String missing = "";
            if (label == null) {
                // Names each missing property in the message; without a label, build throws
                // IllegalStateException.
                missing += " PurchaseTokenId";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new RenewProductTokenResponse2(label);
        }
    }
}
