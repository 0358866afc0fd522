package com.talrimex.telenormywallet;

import com.google.auto.value.AutoValue;
import com.melrebex.sdk.plugin.telenor.ticketing.model.PurchasedProduct;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Ticketing request that returns (storno) a purchased ticket; the token is the one-time token the
 * login service issues for the MPIN. StornoProductRequest2 is its generated value class.
 */
@AutoValue
public abstract class StornoProductRequest {
    @NonNull
    public abstract String getClientId();

    @NonNull
    public abstract PurchasedProduct getProduct();

    @NonNull
    public abstract String getToken();

    @Nullable
    public abstract String getLanguage();

    public static Builder builder() {
        return new StornoProductRequest2.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setClientId(String clientId);

        public abstract Builder setProduct(PurchasedProduct product);

        public abstract Builder setToken(String token);

        public abstract Builder setLanguage(@Nullable String language);

        public abstract StornoProductRequest build();
    }
}
