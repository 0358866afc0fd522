/*
 * Concrete state of ProductAdapters.Body: one required PurchasedProduct, rejected in the
 * constructor when null, with equality and hashing over it. The Builder collects the product and
 * builds a PurchasedProductModel. If the product is missing, build reports it as
 * IllegalStateException before any constructor runs.
 */
package com.talrimex.telenormywallet;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.melrebex.sdk.plugin.melrebex.ticketing.model.PurchasedProduct;
import java.io.IOException;

/**
 * AutoValue's base class for ProductAdapters.Body (the AssignPurchasedProduct response body),
 * written by hand in the generated shape; PurchasedProductModel is its final class with the Gson
 * adapter.
 */
abstract class PurchasedProductBody extends ProductAdapters.Body {
    public final PurchasedProduct product;

    public PurchasedProductBody(PurchasedProduct product) {
        // After this check the product field is never null.
        if (product == null) {
            throw new NullPointerException("Null Product");
        }
        this.product = product;
    }

    @Override
    public PurchasedProduct getProduct() {
        return product;
    }

    @Override
    public String toString() {
        return "Body{"
                + "Product=" + product
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any ProductAdapters.Body with an equal getProduct counts as equal, whatever its concrete
        // class.
        if (!(o instanceof ProductAdapters.Body)) {
            return false;
        }
        ProductAdapters.Body that = (ProductAdapters.Body) o;
        return (product == null ? that.getProduct() == null : product.equals(that.getProduct()));
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // With a single property the hash is 1000003 ^ product.hashCode(), the same mixing scheme
        // the other value classes use.
        h ^= (product == null) ? 0 : product.hashCode();
        return h;
    }

    static class Builder extends ProductAdapters.Body.Builder {
        private PurchasedProduct product;

        @Override
        public ProductAdapters.Body.Builder setProduct(PurchasedProduct product) {
            this.product = product;
            return this;
        }

        @Override
        public ProductAdapters.Body build() {
            // Names of missing required properties are collected so one exception lists them all.
            // With the product unset the message is "Missing required properties: Product".
            String missing = "";
            if (product == null) {
                missing += " Product";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new PurchasedProductModel(product);
        }
    }
}
