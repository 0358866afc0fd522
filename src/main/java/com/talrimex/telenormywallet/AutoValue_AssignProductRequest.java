/*
 * Immutable AssignProductRequest with a required product and name and an optional description;
 * equality and hashing cover all three fields. The nested Builder rejects a null product or name
 * at the setter, and build() lists whichever of the two is still unset. The constructor itself
 * checks nothing, so the builder is where the required fields are enforced.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.plugin.telenor.ticketing.model.PurchasedProduct;

/**
 * AutoValue's value class for AssignProductRequest (written by hand in the generated shape).
 */
final class AutoValue_AssignProductRequest extends AssignProductRequest {
    private final PurchasedProduct product;
    private final String name;
    private final String description;

    /**
     * No null checks here; a null product or name reaches equals and hashCode only if this
     * constructor is called without the Builder.
     */
    AutoValue_AssignProductRequest(PurchasedProduct product, String name, String description) {
        this.product = product;
        this.name = name;
        this.description = description;
    }

    @Override
    public PurchasedProduct getProduct() {
        return product;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "AssignProductRequest{product=" + product + ", name=" + name + ", description=" + description + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof AssignProductRequest) {
            AssignProductRequest that = (AssignProductRequest) o;
            // Calls equals on product and name directly, relying on them being non-null as the
            // builder ensures. Only description is compared null-safely, so two requests that both
            // lack a description are equal.
            return product.equals(that.getProduct()) && name.equals(that.getName())
                    && (description == null ? that.getDescription() == null : description.equals(that.getDescription()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1000003;
        h ^= product.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        // A null description contributes 0 to the hash, matching equals, which treats two null
        // descriptions as equal.
        h ^= (description == null) ? 0 : description.hashCode();
        return h;
    }

    static final class Builder extends AssignProductRequest.Builder {
        private PurchasedProduct product;
        private String name;
        private String description;

        @Override
        public AssignProductRequest.Builder setProduct(PurchasedProduct product) {
            if (product == null) {
                throw new NullPointerException("Null product");
            }
            this.product = product;
            return this;
        }

        @Override
        public AssignProductRequest.Builder setName(String name) {
            if (name == null) {
                throw new NullPointerException("Null name");
            }
            this.name = name;
            return this;
        }

        @Override
        public AssignProductRequest.Builder setDescription(String description) {
            // No null check: description is optional, so passing null clears it.
            this.description = description;
            return this;
        }

        @Override
        public AssignProductRequest build() {
            // With nothing set, the message reads Missing required properties: product name; with
            // only product set, it ends in name alone.
            String missing = "";
            if (product == null) {
                missing += " product";
            }
            if (name == null) {
                missing += " name";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_AssignProductRequest(product, name, description);
        }
    }
}
