/*
 * Value object holding a FacadeAdapters summary and a PurchaseList, both required. The constructor
 * and both builder setters reject null with a NullPointerException that names the field. build
 * gathers the names of every absent field into one exception and otherwise constructs an
 * AutoValue_ResponseBase. Equality accepts any ResponseBase and compares it through its getSummary
 * and getPurchases accessors.
 */
package com.talrimex.telenormywallet;

import androidx.annotation.NonNull;

public abstract class GetPurchasedProductsResponse extends ResponseBase {

    public final FacadeAdapters context;
    public final ResponseBase.PurchaseList body;

    public GetPurchasedProductsResponse(FacadeAdapters context, ResponseBase.PurchaseList body) {
        if (context == null) {
            throw new NullPointerException("Null Context");
        }
        this.context = context;
        if (body == null) {
            throw new NullPointerException("Null Body");
        }
        this.body = body;
    }

    @Override
    @NonNull
    public ResponseBase.PurchaseList getPurchases() {
        return this.body;
    }

    @Override
    @NonNull
    public FacadeAdapters getSummary() {
        return this.context;
    }

    @Override
    public String toString() {
        return "GetPurchasedProductsResponse{Context=" + this.context + ", Body=" + this.body + "}";
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ResponseBase)) {
            return false;
        }
        ResponseBase that = (ResponseBase) o;
        if (!this.context.equals(that.getSummary()) || !this.body.equals(that.getPurchases())) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // With both field hashes 0 this is 1000003 * 1000003, which overflows int to -721379959.
        return ((1000003 ^ this.context.hashCode()) * 1000003) ^ this.body.hashCode();
    }

    public static class Builder extends ResponseBase.BuilderBase {
        public FacadeAdapters context;
        public ResponseBase.PurchaseList body;

        /**
         * Null is rejected here at once instead of being left for build to report.
         */
        @Override
        public ResponseBase.BuilderBase setPurchases(ResponseBase.PurchaseList body) {
            if (body != null) {
                this.body = body;
                return this;
            }
            throw new NullPointerException("Null Body");
        }

        @Override
        public ResponseBase.BuilderBase setSummary(FacadeAdapters context) {
            if (context != null) {
                this.context = context;
                return this;
            }
            throw new NullPointerException("Null Context");
        }

        @Override
        public ResponseBase build() {
            // Each absent field appends its name, so when both are null the message reads "Missing
            // required properties: Context Body".
            String missing = "";
            if (this.context == null) {
                missing = missing + " Context";
            }
            if (this.body == null) {
                missing = missing + " Body";
            }
            if (missing.isEmpty()) {
                return new AutoValue_ResponseBase(this.context, this.body);
            }
            throw new IllegalStateException("Missing required properties:" + missing);
        }
    }
}
