/*
 * Abstract immutable Product2.Body that holds a code and a purchase token id, both required. Its
 * Builder checks that both were set and builds a ValidateProductBody from them. equals compares
 * against any Product2.Body through its getters, and hashCode mixes the two fields in a fixed
 * order.
 */
package com.talrimex.telenormywallet;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * AutoValue's base class for Product2.Body (the ValidateProduct request body), written by hand in
 * the generated shape; ValidateProductBody is its final class with the Gson adapter.
 */
abstract class RequestBase extends Product2.Body {
    public final String code;
    public final String purchaseTokenId;

    public RequestBase(String code, String purchaseTokenId) {
        // Each field is checked before it is set, so a null code throws "Null Code" before
        // purchaseTokenId is examined.
        if (code == null) {
            throw new NullPointerException("Null Code");
        }
        this.code = code;
        if (purchaseTokenId == null) {
            throw new NullPointerException("Null PurchaseTokenId");
        }
        this.purchaseTokenId = purchaseTokenId;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getPurchaseTokenId() {
        return purchaseTokenId;
    }

    @Override
    public String toString() {
        return "Body{"
                + "Code=" + code
                + ", PurchaseTokenId=" + purchaseTokenId
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any Product2.Body can be equal to this object; both values are compared through the
        // other side's getters.
        if (!(o instanceof Product2.Body)) {
            return false;
        }
        Product2.Body that = (Product2.Body) o;
        return (code == null ? that.getCode() == null : code.equals(that.getCode()))
                && (purchaseTokenId == null ? that.getPurchaseTokenId() == null : purchaseTokenId.equals(that.getPurchaseTokenId()));
    }

    @Override
    public int hashCode() {
        // Computes ((1 * 1000003) ^ codeHash) * 1000003 ^ tokenHash with int overflow. If both
        // hashes are 0 this gives 1000003 * 1000003, which wraps to -721379959. Swapping the two
        // fields changes the result.
        int h = 1;
        h *= 1000003;
        h ^= (code == null) ? 0 : code.hashCode();
        h *= 1000003;
        h ^= (purchaseTokenId == null) ? 0 : purchaseTokenId.hashCode();
        return h;
    }

    static class Builder extends Product2.Body.Builder {
        private String code;
        private String purchaseTokenId;

        @Override
        public Product2.Body.Builder setCode(String code) {
            this.code = code;
            return this;
        }

        @Override
        public Product2.Body.Builder setPurchaseTokenId(String purchaseTokenId) {
            this.purchaseTokenId = purchaseTokenId;
            return this;
        }

        @Override
        public Product2.Body build() {
            // Every missing property is listed; with both unset the message reads "Missing
            // required properties: Code PurchaseTokenId".
            String missing = "";
            if (code == null) {
                missing += " Code";
            }
            if (purchaseTokenId == null) {
                missing += " PurchaseTokenId";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new ValidateProductBody(code, purchaseTokenId);
        }
    }
}
