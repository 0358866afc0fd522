/*
 * Describes a request that carries a client id, a purchased product and an optional language, and
 * is made only through Builder2. builder() returns a RenewProductTokenRequest2.Builder; client id
 * and product are marked @NonNull and only language is @Nullable.
 */
package com.talrimex.telenormywallet;

import com.google.auto.value.AutoValue;
import com.melrebex.sdk.plugin.telenor.ticketing.model.PurchasedProduct;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Ticketing request for a fresh purchase token of a purchased ticket. RenewProductTokenRequest2
 * is its generated value class.
 */
@AutoValue
public abstract class RenewProductTokenRequest {
    @NonNull
    public abstract String getClientId();

    @NonNull
    public abstract PurchasedProduct getProduct();

    @Nullable
    public abstract String getLanguage();

    public static Builder2 builder() {
        return new RenewProductTokenRequest2.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder2 {
        public abstract Builder2 setClientId(String clientId);

        public abstract Builder2 setProduct(PurchasedProduct product);

        /**
         * Language is the only property that may be passed as null.
         */
        public abstract Builder2 setLanguage(@Nullable String language);

        public abstract RenewProductTokenRequest build();
    }
}
