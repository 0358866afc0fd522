/*
 * AutoValue model of a purchased-products response that pairs a non-null summary with a non-null
 * PurchaseList of purchased products. Construction goes through the abstract builders. Gson
 * reading and writing go through the typeAdapter factories.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.plugin.melrebex.ticketing.model.PurchasedProduct;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.ArrayList;
import androidx.annotation.NonNull;

@AutoValue
public abstract class ResponseBase {
    @AutoValue
    public abstract static class PurchaseList {
        @NonNull
        public abstract ArrayList<PurchasedProduct> getItems();

        @AutoValue.Builder
        public abstract static class PurchaseListBuilder {
            public abstract PurchaseListBuilder setItems(@NonNull final ArrayList<PurchasedProduct> value);

            public abstract PurchaseList build();
        }

        public PurchaseListBuilder toBuilder() {
            // Returns a BasePurchasedProductsBody.BodyBuilder, which must extend
            // PurchaseListBuilder for this to compile.
            return new BasePurchasedProductsBody.BodyBuilder();
        }

        public static TypeAdapter<PurchaseList> typeAdapter(Gson gson) {
            // Gson handling of PurchaseList goes through PurchasedProductsAdapter rather than an
            // AutoValue-generated adapter.
            return new PurchasedProductsResponse.PurchasedProductsAdapter(gson);
        }
    }

    @NonNull
    public abstract FacadeAdapters getSummary();

    @NonNull
    public abstract PurchaseList getPurchases();


    @AutoValue.Builder
    public abstract static class BuilderBase {
        public abstract BuilderBase setSummary(@NonNull FacadeAdapters summary);

        public abstract BuilderBase setPurchases(@NonNull PurchaseList products);

        public abstract ResponseBase build();
    }

    public  BuilderBase toBuilder() {
        return new GetPurchasedProductsResponse.Builder();
    }

    public static TypeAdapter<ResponseBase> typeAdapter(Gson gson) {
        // Uses the AutoValue Gson extension's generated adapter, which resolves the nested summary
        // and purchase types through the given Gson.
        return new AutoValue_ResponseBase.GsonTypeAdapter(gson);
    }
}
