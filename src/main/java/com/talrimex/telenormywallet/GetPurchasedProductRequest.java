/*
 * AutoValue request type. builder() returns the generated GetPurchasedProductRequest2.Builder, and
 * its build yields the value class.
 */
package com.talrimex.telenormywallet;

import com.google.auto.value.AutoValue;
import com.melrebex.sdk.plugin.telenor.ticketing.model.PurchasedProduct;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Ticketing request that reloads one purchased ticket. GetPurchasedProductRequest2 is its
 * generated value class.
 */
@AutoValue
public abstract class GetPurchasedProductRequest {
    /**
     * Client id and product are non-nullable properties. Under AutoValue's rule for such
     * properties, build throws IllegalStateException if either was never set.
     */
    @NonNull
    public abstract String getClientId();

    @NonNull
    public abstract PurchasedProduct getProduct();

    @Nullable
    public abstract String getLanguage();

    public static Builder builder() {
        return new GetPurchasedProductRequest2.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setClientId(String clientId);

        public abstract Builder setProduct(PurchasedProduct product);

        /**
         * Optional; when left unset, getLanguage returns null.
         */
        public abstract Builder setLanguage(@MaybeNull String language);

        public abstract GetPurchasedProductRequest build();
    }
}
