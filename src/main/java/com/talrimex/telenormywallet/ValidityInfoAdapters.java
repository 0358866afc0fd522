/*
 * AutoValue value for a validate-product reply: a required summary plus an optional product
 * context that holds the purchased product and its secrets. Instances come either from the chained
 * builders or from Gson, through the static typeAdapter(Gson) factory that both the outer type and
 * ProductContext expose for registration with a Gson instance.
 */
package com.talrimex.telenormywallet;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.melrebex.sdk.plugin.melrebex.ticketing.model.PurchasedProduct;
import com.melrebex.sdk.plugin.melrebex.ticketing.model.Secrets;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The melrebex ticketing gateway's ValidateProduct response: "Context" (result) and "Body" (the
 * validated purchased product and its secrets). ValidateProductResponse is its $AutoValue class.
 */
@AutoValue
public abstract class ValidityInfoAdapters {
    /**
     * Not marked nullable, so the AutoValue build() refuses to finish when setSummary was never
     * called; the product context may be left unset.
     */
    @NonNull
    public abstract FacadeAdapters getSummary();

    @Nullable
    public abstract ProductContext getProductContext();

    public static Builder builder() {
        return new ValidateProductResponse.Builder();
    }

    public static TypeAdapter<ValidityInfoAdapters> typeAdapter(Gson gson) {
        return new AutoValue_ValidityInfoAdapters.GsonTypeAdapter(gson);
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setSummary(FacadeAdapters summary);

        public abstract Builder setProductContext(@Nullable ProductContext productContext);

        public abstract ValidityInfoAdapters build();
    }

    /**
     * Both properties are nullable, so a context built with no setter calls is valid and simply
     * holds two nulls.
     */
    @AutoValue
    public abstract static class ProductContext {
        @Nullable
        public abstract PurchasedProduct getProduct();

        @Nullable
        public abstract Secrets getSecret();

        public static Builder builder() {
            return new PurchaseBodyValue.PurchaseBodyBuilder();
        }

        public static TypeAdapter<ProductContext> typeAdapter(Gson gson) {
            return new ValidateProductBodyImpl.ValidateProductBodyAdapter(gson);
        }

        @AutoValue.Builder
        public abstract static class Builder {
            public abstract Builder setProduct(@Nullable PurchasedProduct product);

            public abstract Builder setSecret(@Nullable Secrets secret);

            public abstract ProductContext build();
        }
    }
}
