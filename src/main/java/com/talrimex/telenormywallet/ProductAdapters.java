/*
 * Declares an immutable response holding a summary and a body that wraps one purchased product.
 * AutoValue generates the class, and builder and typeAdapter return the generated builder and Gson
 * adapter. Both properties are @NonNull, so a response lacking either cannot be built.
 */
package com.talrimex.telenormywallet;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.melrebex.sdk.plugin.melrebex.ticketing.model.PurchasedProduct;
import androidx.annotation.NonNull;

/**
 * The melrebex ticketing gateway's AssignPurchasedProduct response: "Context" (result) and "Body"
 * (the purchased product now assigned to this client).
 */
@AutoValue
public abstract class ProductAdapters {
    @NonNull
    public abstract FacadeAdapters getSummary();

    /**
     * This returns the Body wrapper, not the product itself. The PurchasedProduct is reached
     * through getProduct().getProduct().
     */
    @NonNull
    public abstract Body getProduct();

    public static Builder builder() {
        return new AutoValue_ProductAdapters.Builder();
    }

    public static TypeAdapter<ProductAdapters> typeAdapter(Gson gson) {
        return new AutoValue_ProductAdapters.GsonTypeAdapter(gson);
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setSummary(FacadeAdapters summary);

        public abstract Builder setProduct(Body product);

        public abstract ProductAdapters build();
    }

    @AutoValue
    public abstract static class Body {
        @NonNull
        public abstract PurchasedProduct getProduct();

        public static Builder builder() {
            return new PurchasedProductBody.Builder();
        }

        /**
         * The body's Gson adapter comes from its own class, apart from the outer generated
         * adapter.
         */
        public static TypeAdapter<Body> typeAdapter(Gson gson) {
            return new PurchasedProductModel.BodyTypeAdapter(gson);
        }

        @AutoValue.Builder
        public abstract static class Builder {
            public abstract Builder setProduct(PurchasedProduct product);

            public abstract Body build();
        }
    }
}
