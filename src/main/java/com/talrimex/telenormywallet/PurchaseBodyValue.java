/*
 * Value type holding a purchased product and its secrets. It provides field-by-field equality,
 * hashing and a readable toString. The nested builder collects both fields and produces a
 * ValidateProductBodyImpl.
 */
package com.talrimex.telenormywallet;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.melrebex.sdk.plugin.melrebex.ticketing.model.PurchasedProduct;
import com.melrebex.sdk.plugin.melrebex.ticketing.model.Secrets;
import java.io.IOException;

/**
 * AutoValue's base class for ValidityInfoAdapters.ProductContext (the ValidateProduct response
 * body), written by hand in the generated shape; ValidateProductBodyImpl is its final class with
 * the Gson adapter.
 */
abstract class PurchaseBodyValue extends ValidityInfoAdapters.ProductContext {
    public final PurchasedProduct product;
    public final Secrets secret;

    public PurchaseBodyValue(PurchasedProduct product, Secrets secret) {
        this.product = product;
        this.secret = secret;
    }

    @Override
    public PurchasedProduct getProduct() {
        return product;
    }

    @Override
    public Secrets getSecret() {
        return secret;
    }

    @Override
    public String toString() {
        // Null fields print as "null" through string concatenation.
        return "Body{"
                + "Product=" + product
                + ", Secret=" + secret
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any ProductContext through its getters, not only this class, so another
        // implementation with an equal product and secret counts as equal.
        if (!(o instanceof ValidityInfoAdapters.ProductContext)) {
            return false;
        }
        ValidityInfoAdapters.ProductContext that = (ValidityInfoAdapters.ProductContext) o;
        // A null field matches only a null getter; otherwise the field's own equals decides.
        return (product == null ? that.getProduct() == null : product.equals(that.getProduct()))
                && (secret == null ? that.getSecret() == null : secret.equals(that.getSecret()));
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 before mixing in each field, so field order matters and a null
        // field adds 0. For example, with both fields null the result is 1000003 * 1000003, which
        // wraps in int arithmetic to -721379959.
        int h = 1;
        h *= 1000003;
        h ^= (product == null) ? 0 : product.hashCode();
        h *= 1000003;
        h ^= (secret == null) ? 0 : secret.hashCode();
        return h;
    }

    /**
     * Mutable builder whose setters return this for chaining; any field left unset stays null.
     */
    static class PurchaseBodyBuilder extends ValidityInfoAdapters.ProductContext.Builder {
        private PurchasedProduct product;
        private Secrets secret;

        @Override
        public ValidityInfoAdapters.ProductContext.Builder setProduct(PurchasedProduct product) {
            this.product = product;
            return this;
        }

        @Override
        public ValidityInfoAdapters.ProductContext.Builder setSecret(Secrets secret) {
            this.secret = secret;
            return this;
        }

        @Override
        public ValidityInfoAdapters.ProductContext build() {
            String missing = "";
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Passes the collected fields, nulls included, to ValidateProductBodyImpl.
            return new ValidateProductBodyImpl(product, secret);
        }
    }
}
