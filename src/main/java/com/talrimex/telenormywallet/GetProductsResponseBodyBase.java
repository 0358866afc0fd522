/*
 * Value base for the GetProducts body. The constructor rejects a null product list, and the
 * getters return the stored references. equals and hashCode use the product list, catalog version
 * and catalog timestamp. The nested Builder collects these three values; its build checks the
 * products and then creates a GetProductsResponseBodyImpl.
 */
package com.talrimex.telenormywallet;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.melrebex.sdk.plugin.melrebex.ticketing.model.Product;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

/**
 * AutoValue's base class for RequiredIdentifierAdapters.Details (the GetProducts response body),
 * written by hand in the generated shape; GetProductsResponseBodyImpl is its final class with the
 * Gson adapter.
 */
abstract class GetProductsResponseBodyBase extends RequiredIdentifierAdapters.Details {
    public final ArrayList<Product> products;
    public final String catalogVersion;
    public final Date catalogTimestamp;

    public GetProductsResponseBodyBase(ArrayList<Product> products, String catalogVersion, Date catalogTimestamp) {
        // Products is required, while catalogVersion and catalogTimestamp may be null.
        if (products == null) {
            throw new NullPointerException("Null Products");
        }
        this.products = products;
        this.catalogVersion = catalogVersion;
        this.catalogTimestamp = catalogTimestamp;
    }

    @Override
    public ArrayList<Product> getProducts() {
        return products;
    }

    @Override
    public String getCatalogVersion() {
        return catalogVersion;
    }

    @Override
    public Date getCatalogTimestamp() {
        return catalogTimestamp;
    }

    @Override
    public String toString() {
        return "Body{"
                + "Products=" + products
                + ", CatalogVersion=" + catalogVersion
                + ", CatalogTimestamp=" + catalogTimestamp
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any Details implementation through its getters, not only against this
        // class.
        if (!(o instanceof RequiredIdentifierAdapters.Details)) {
            return false;
        }
        RequiredIdentifierAdapters.Details that = (RequiredIdentifierAdapters.Details) o;
        // Each property is compared with equals, and a null matches only a null. ArrayList.equals
        // compares the products element by element, in order.
        return (products == null ? that.getProducts() == null : products.equals(that.getProducts()))
                && (catalogVersion == null ? that.getCatalogVersion() == null : catalogVersion.equals(that.getCatalogVersion()))
                && (catalogTimestamp == null ? that.getCatalogTimestamp() == null : catalogTimestamp.equals(that.getCatalogTimestamp()));
    }

    @Override
    public int hashCode() {
        // Multiply-then-xor hash over the same three fields as equals, so equal bodies give equal
        // hashes. For an empty product list (hash 1), h goes 1, 1000003, 1000002; the next
        // multiply overflows and wraps, as int arithmetic does.
        int h = 1;
        h *= 1000003;
        h ^= (products == null) ? 0 : products.hashCode();
        h *= 1000003;
        h ^= (catalogVersion == null) ? 0 : catalogVersion.hashCode();
        h *= 1000003;
        h ^= (catalogTimestamp == null) ? 0 : catalogTimestamp.hashCode();
        return h;
    }

    /**
     * Mutable builder whose setters return the base Builder type for chaining; nothing is checked
     * until build.
     */
    static class Builder extends RequiredIdentifierAdapters.Details.Builder {
        private ArrayList<Product> products;
        private String catalogVersion;
        private Date catalogTimestamp;

        @Override
        public RequiredIdentifierAdapters.Details.Builder setProducts(ArrayList<Product> products) {
            this.products = products;
            return this;
        }

        @Override
        public RequiredIdentifierAdapters.Details.Builder setCatalogVersion(String catalogVersion) {
            this.catalogVersion = catalogVersion;
            return this;
        }

        @Override
        public RequiredIdentifierAdapters.Details.Builder setCatalogTimestamp(Date catalogTimestamp) {
            this.catalogTimestamp = catalogTimestamp;
            return this;
        }

        @Override
        public RequiredIdentifierAdapters.Details build() {
            // Collects the names of missing required properties. Only Products is required, so a
            // build without setProducts throws IllegalStateException "Missing required properties:
            // Products".
            String missing = "";
            if (products == null) {
                missing += " Products";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Unset optional values pass through as null, and the product list is shared with the
            // built body, not copied.
            return new GetProductsResponseBodyImpl(products, catalogVersion, catalogTimestamp);
        }
    }
}
