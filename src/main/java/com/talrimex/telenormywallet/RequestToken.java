/*
 * Declares an AutoValue request made of a context (vendor id, language, purchase id) and a body
 * (purchase token id). Each of the three types has its own builder and its own typeAdapter(Gson)
 * factory, and each factory returns an implementation class from this package. Every property is
 * marked @NonNull, so a complete request needs all three context fields and the token id set
 * before build.
 */
package com.talrimex.telenormywallet;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import androidx.annotation.NonNull;

/**
 * The melrebex ticketing gateway's RenewProductToken request: "Context" (vendor, language,
 * purchase) and "Body" (the purchase token to renew). RenewProductToken is its $AutoValue class,
 * RenewProductRequest the value class with the Gson adapter.
 */
@AutoValue
public abstract class RequestToken {
    /**
     * Context and body are both required parts of every request.
     */
    @NonNull
    public abstract RequestContext context();

    @NonNull
    public abstract RequestBody body();

    public static RequestTokenBuilder builder() {
        return new RenewProductToken.Builder();
    }

    /**
     * Each call creates a new adapter bound to the given Gson; the nested types supply adapters
     * for their own parts.
     */
    public static TypeAdapter<RequestToken> typeAdapter(Gson gson) {
        return new RenewProductRequest.RenewProductRequestTypeAdapter(gson);
    }

    @AutoValue.Builder
    public abstract static class RequestTokenBuilder {
        public abstract RequestTokenBuilder context(RequestContext context);

        public abstract RequestTokenBuilder body(RequestBody body);

        public abstract RequestToken build();
    }

    @AutoValue
    public abstract static class RequestContext {
        /**
         * Boxed Integer so that the builder can tell an unset vendor id apart; it is still marked
         * non-null on the built value.
         */
        @NonNull
        public abstract Integer getVendorId();

        @NonNull
        public abstract String getLanguage();

        @NonNull
        public abstract String getPurchaseId();

        public static PaymentContextBuilder builder() {
            return new VendorPaymentContext.Builder();
        }

        /**
         * Adapter for the context alone, backed by PaymentContextImpl.GsonTypeAdapter.
         */
        public static TypeAdapter<RequestContext> typeAdapter(Gson gson) {
            return new PaymentContextImpl.GsonTypeAdapter(gson);
        }

        @AutoValue.Builder
        public abstract static class PaymentContextBuilder {
            public abstract PaymentContextBuilder setVendorId(Integer vendorId);

            public abstract PaymentContextBuilder setLanguage(String language);

            public abstract PaymentContextBuilder setPurchaseId(String purchaseId);

            public abstract RequestContext build();
        }
    }

    @AutoValue
    public abstract static class RequestBody {
        @NonNull
        public abstract String getPurchaseTokenId();

        public static Builder builder() {
            return new PurchaseTokenBody.PurchaseTokenBodyBuilder();
        }

        public static TypeAdapter<RequestBody> typeAdapter(Gson gson) {
            // Adapter for the body alone, backed by RenewProductTokenBody.GsonTypeAdapter.
            return new RenewProductTokenBody.GsonTypeAdapter(gson);
        }

        @AutoValue.Builder
        public abstract static class Builder {
            /**
             * This setter has no "set" prefix, while the context builder's setters do; each must
             * be called as named.
             */
            public abstract Builder purchaseTokenId(String purchaseTokenId);

            public abstract RequestBody build();
        }
    }
}
