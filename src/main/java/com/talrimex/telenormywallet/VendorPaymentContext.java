/*
 * Request context holding a vendor id, a language and a purchase id, each required to be non-null.
 * The constructor and each Builder setter throw NullPointerException on null. build() instead
 * gathers every unset property into one IllegalStateException. equals compares against any
 * RequestContext through its getters, and hashCode mixes the three hashes.
 */
package com.talrimex.telenormywallet;

import androidx.annotation.NonNull;

public abstract class VendorPaymentContext extends RequestToken.RequestContext {
    public final Integer vendorId;
    public final String language;
    public final String purchaseId;

    public VendorPaymentContext(Integer vendorId, String language, String purchaseId) {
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
    @NonNull
    public String getLanguage() {
        return language;
    }

    @Override
    @NonNull
    public String getPurchaseId() {
        return purchaseId;
    }

    @Override
    @NonNull
    public Integer getVendorId() {
        return vendorId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality accepts any RequestToken.RequestContext, not only this class, and compares the
        // three values through the other object's getters.
        if (o instanceof RequestToken.RequestContext) {
            RequestToken.RequestContext other = (RequestToken.RequestContext) o;
            return vendorId.equals(other.getVendorId())
                    && language.equals(other.getLanguage())
                    && purchaseId.equals(other.getPurchaseId());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For a vendorId of 5, the first step gives 5 ^ 1000003 = 1000006. That is multiplied by
        // 1000003 and XORed with the language hash, then multiplied again and XORed with the
        // purchase id hash; int overflow wraps silently.
        return ((vendorId.hashCode() ^ 1000003) * 1000003 ^ language.hashCode()) * 1000003 ^ purchaseId.hashCode();
    }

    @Override
    public String toString() {
        return "Context{VendorId=" + vendorId + ", Language=" + language + ", PurchaseId=" + purchaseId + "}";
    }

    /**
     * Fields start null and the setters reject null at once, so a property can only be missing at
     * build() if its setter was never called.
     */
    public static class Builder extends PaymentContextBuilder {
        public Integer vendorId;
        public String language;
        public String purchaseId;

        @Override
        public PaymentContextBuilder setLanguage(String language) {
            if (language != null) {
                this.language = language;
                return this;
            }
            throw new NullPointerException("Null Language");
        }

        @Override
        public PaymentContextBuilder setPurchaseId(String purchaseId) {
            if (purchaseId != null) {
                this.purchaseId = purchaseId;
                return this;
            }
            throw new NullPointerException("Null PurchaseId");
        }

        @Override
        public PaymentContextBuilder setVendorId(Integer vendorId) {
            if (vendorId != null) {
                this.vendorId = vendorId;
                return this;
            }
            throw new NullPointerException("Null VendorId");
        }

        @Override
        public RequestToken.RequestContext build() {
            // Each missing property appends its name with a leading space. With vendorId and
            // purchaseId unset, the message reads "Missing required properties: VendorId
            // PurchaseId". When nothing was appended, a PaymentContextImpl is returned instead.
            String missing = "";
            if (this.vendorId == null) {
                missing = missing + " VendorId";
            }
            if (this.language == null) {
                missing = missing + " Language";
            }
            if (this.purchaseId == null) {
                missing = missing + " PurchaseId";
            }
            if (missing.isEmpty()) {
                return new PaymentContextImpl(this.vendorId, this.language, this.purchaseId);
            }
            throw new IllegalStateException("Missing required properties:" + missing);
        }
    }
}
