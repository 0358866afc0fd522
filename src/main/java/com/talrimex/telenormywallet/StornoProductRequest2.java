/*
 * Value type for a storno product request, in which clientId, product and token are required and
 * language is optional. The Builder rejects null for the three required values as soon as they are
 * set. build() collects every required name still missing into one IllegalStateException message.
 * equals, hashCode and toString cover all four values, treating language as nullable.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.plugin.telenor.ticketing.model.PurchasedProduct;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class StornoProductRequest2 extends StornoProductRequest {
    public final String clientId;
    public final String language;
    public final PurchasedProduct product;
    public final String token;

    public static final class Builder extends StornoProductRequest.Builder {
        public String clientId;
        public String language;
        public PurchasedProduct product;
        public String token;

        /**
         * A null fails immediately here rather than at build time, so a required field can only be
         * unset because its setter was never called.
         */
        @Override
        public StornoProductRequest.Builder setClientId(String str) {
            if (str != null) {
                this.clientId = str;
                return this;
            }
            throw new NullPointerException("Null clientId");
        }

        @Override
        public StornoProductRequest.Builder setLanguage(@Nullable String str) {
            this.language = str;
            return this;
        }

        @Override
        public StornoProductRequest.Builder setProduct(PurchasedProduct purchasedProduct) {
            if (purchasedProduct != null) {
                this.product = purchasedProduct;
                return this;
            }
            throw new NullPointerException("Null product");
        }

        @Override
        public StornoProductRequest.Builder setToken(String str) {
            if (str != null) {
                this.token = str;
                return this;
            }
            throw new NullPointerException("Null token");
        }

        @Override
        public StornoProductRequest build() {
            // Each missing name is appended with a leading space. For example, with clientId and
            // token unset the message reads "Missing required properties: clientId token".
            String str = "";
            if (this.clientId == null) {
                str = str + " clientId";
            }
            if (this.product == null) {
                str = str + " product";
            }
            if (this.token == null) {
                str = str + " token";
            }
            // An empty string means all three required values were set.
            if (str.isEmpty()) {
                // The constructor takes clientId, product, token, language, which differs from the
                // order of the setters.
                return new StornoProductRequest2(this.clientId, this.product, this.token, this.language);
            }
            throw new IllegalStateException("Missing required properties:" + str);
        }
    }

    /**
     * The constructor does no null checks of its own; only the Builder enforces the required
     * values.
     */
    public StornoProductRequest2(String str, PurchasedProduct purchasedProduct, String str2, @Nullable String str3) {
        this.clientId = str;
        this.product = purchasedProduct;
        this.token = str2;
        this.language = str3;
    }

    @Override
    @Nullable
    public String getLanguage() {
        return this.language;
    }

    @Override
    @NonNull
    public String getClientId() {
        return this.clientId;
    }

    @Override
    @NonNull
    public PurchasedProduct getProduct() {
        return this.product;
    }

    @Override
    @NonNull
    public String getToken() {
        return this.token;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Accepts any StornoProductRequest, not only this class, and compares through its getters.
        if (obj instanceof StornoProductRequest) {
            StornoProductRequest stornoProductRequest = (StornoProductRequest) obj;
            if (!this.clientId.equals(stornoProductRequest.getClientId()) || !this.product.equals(stornoProductRequest.getProduct()) || !this.token.equals(stornoProductRequest.getToken())) {
                return false;
            }
            // Language is compared as nullable: two nulls are equal, while null against a non-null
            // value is not.
            String str = this.language;
            if (str != null) {
                return str.equals(stornoProductRequest.getLanguage());
            }
            if (stornoProductRequest.getLanguage() == null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hashCode = this.clientId.hashCode();
        int hashCode2 = this.product.hashCode();
        int hashCode3 = this.token.hashCode();
        String str = this.language;
        // Starts from 1000003 and folds in each required hash by xor followed by multiplying by
        // 1000003. The result is finally xored with the language hash, which is 0 when language is
        // null.
        return (str == null ? 0 : str.hashCode()) ^ ((((1000003 ^ hashCode) * 1000003 ^ hashCode2) * 1000003 ^ hashCode3) * 1000003);
    }

    @Override
    public String toString() {
        return "StornoProductRequest{clientId=" + this.clientId + ", product=" + this.product + ", token=" + this.token + ", language=" + this.language + "}";
    }
}
